/*
 * Opens an account's destination when its row is tapped: it reads the IntentTarget that bindView
 * stored under R.id.account_intent_target, builds an intent from it with the manager as context,
 * and starts that intent.
 */
package com.garsatec.phonehome.setting;

import android.content.Intent;
import android.view.View;

import com.garsatec.phonehome.IntentTarget;
import com.garsatec.phonehome.R;
import com.garsatec.phonehome.common.ToastUtil;

final class AccountIconClickListener implements View.OnClickListener {
	final AccountCursorAdapter owner;

	AccountIconClickListener(AccountCursorAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		IntentTarget target = (IntentTarget) v
				.getTag(R.id.account_intent_target);
		// When no target is stored, a qrcode_unsupport toast is shown and nothing is started.
		if (target != null) {
			Intent intent = target.createIntent(owner.manager);
			owner.manager.startActivity(intent);
		} else {
			ToastUtil.showToast(owner.manager, R.string.qrcode_unsupport);
		}
	}
}
