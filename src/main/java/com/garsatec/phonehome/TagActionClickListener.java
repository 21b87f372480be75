/*
 * Runs the DeviceAction stored as the view's plain tag, whereas AccountSelectClickListener reads
 * the action from the tag_action key.
 */
package com.garsatec.phonehome;

import android.view.View;

@SuppressWarnings("static-access")
final class TagActionClickListener implements android.view.View.OnClickListener {
final ListStyleActivity activity;
TagActionClickListener(final ListStyleActivity cont) {
activity = cont;
}

@Override
public final void onClick(final View v) {
final DeviceAction action = (DeviceAction)v.getTag();
// Views without a DeviceAction tag are ignored.
if (action != null)
		action.execute(this.activity, v);
}
}
