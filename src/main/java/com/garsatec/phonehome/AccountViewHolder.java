/*
 * Caches the two text views of an account dropdown item, so bindView can fill them without looking
 * them up again.
 */
package com.garsatec.phonehome;

import android.widget.TextView;

final class AccountViewHolder {
    /**
     * 用户名称。
     */
    TextView nameView;
    /**
     * 服务器地址。
     */
    TextView addressView;
    /**
     * 所属的适配器。
     */
    final AccountCursorAdapter adapter;

    AccountViewHolder(final AccountCursorAdapter anAdapter) {
        adapter = anAdapter;
    }
}
