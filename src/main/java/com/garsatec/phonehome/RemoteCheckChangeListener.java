/*
 * Keeps remote mode in step with a checkbox: each change sets AppConfig.isRemote and saves it
 * under is_remote, the key LoginActivity reads to restore its checkbox.
 */
package com.garsatec.phonehome;

import android.widget.CompoundButton;

import com.garsatec.phonehome.common.PreferencesHelper;
import com.garsatec.phonehome.config.AppConfig;

final class RemoteCheckChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {

final ListStyleActivity activity;
RemoteCheckChangeListener(final ListStyleActivity cont) {
activity = cont;
}


@Override
public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
AppConfig.isRemote = isChecked;
PreferencesHelper.saveBoolean(this.activity, "is_remote", AppConfig.isRemote);
}
}
