/*
 * Drives the admin gesture-lock screen from pattern events and keeps its progress in
 * activity.state. In verify mode a drawing is checked through patternHelper.verifyPattern, and a
 * match grants admin rights, sets RESULT_OK and finishes the activity. In setup mode, states 0 and
 * 1 take a first drawing of at least four points and save it (state 2). States 3 and 4 check a
 * second drawing against the saved one, giving state 5 on a match and state 4 on a mismatch.
 * Rejected drawings post message 6, so the handler clears the view after two seconds.
 */
package com.garsatec.phonehome.setting;

import android.app.Activity;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.common.PatternCallback;
import com.garsatec.phonehome.common.PatternStatus;
import com.garsatec.phonehome.common.PreferencesHelper;

import java.util.List;

final class AdminPatternCallback implements PatternCallback {
	/**
	 * 是否为验证模式。普通模式, 用于第一次进行手势密码设置时使用, 此时需要进行两次手势绘制，才完成设置。验证模式, 已经进行
	 * 过手势绘制, 重置后需要再验证一次。
	 */
	private final boolean isVerifyMode;
	final AdminAuthority activity;

	AdminPatternCallback(AdminAuthority activity, boolean isVerifyMode) {
		this.activity = activity;
		this.isVerifyMode = isVerifyMode;
	}

	@Override
	public void onPatternReset() {
		if (!isVerifyMode) {
			activity.promptView.setText(R.string.hint_lock_pattern);
			activity.primaryButton.setEnabled(false);
			activity.secondaryButton.setEnabled(false);

			activity.handler.removeMessages(6);
			int currentState = activity.state;
		}
	}

	@Override
	public void onPatternDrawn(List pattern) {
		if (isVerifyMode) {
			int status = activity.patternHelper.verifyPattern(pattern);
			// verifyPattern reports a match as 1, and any other value counts as a mismatch.
			boolean matched = (status == 1);
			if (!matched) {
				activity.promptView.setText(R.string.error_lock_pattern_conflict);

				activity.lockPatternView.setDisplayStatus(PatternStatus.Wrong);
				return;
			}
			activity.setResult(Activity.RESULT_OK);
			// Admin status is set both in memory and in preferences under is_admin.
			AppConfig.isAdmin = true;
			PreferencesHelper.saveBoolean(activity, "is_admin", true);
			
			activity.finish();
		}

		// States 2 and 5 have no case, so a drawing made in either of them changes nothing here.
		switch (activity.state) {
		case 0:
		case 1: {
			// A drawing of fewer than four points is rejected. For example, a three-point drawing
			// leaves the flow in state 1 with the primary button enabled, and the view is cleared
			// two seconds later.
			if (pattern.size() < 4) {
				activity.state = 1;
				activity.lockPatternView.setDisplayStatus(PatternStatus.Wrong);
				activity.promptView.setText(R.string.error_lock_pattern_length);
				activity.primaryButton.setEnabled(true);

				activity.handler.sendMessageDelayed(
						activity.handler
								.obtainMessage(6),
						2000L);
				return;
			}
			activity.state = 2;
			// The view is disabled so that no second drawing arrives before the buttons move the
			// flow on.
			activity.lockPatternView.clearFocus();
			activity.lockPatternView.setEnabled(false);
			activity.lockPatternView.setDisplayStatus(PatternStatus.Correct);
			activity.promptView.setText(R.string.lock_pattern_drawer_done);

			// The first drawing is saved at once, and the confirming drawing in states 3 and 4 is
			// checked against this saved copy.
			activity.patternHelper.savePattern(pattern);

			activity.primaryButton.setEnabled(true);
			activity.primaryButton.setText(R.string.lock_pattern_reset);
			activity.secondaryButton.setEnabled(true);
			activity.secondaryButton.setText(R.string.lock_pattern_next);
			break;
		}

		case 3:
		case 4: {
			int status = activity.patternHelper.verifyPattern(pattern);
			boolean matched = (status == 1);
			if (!matched) {
				activity.lockPatternView.setDisplayStatus(PatternStatus.Wrong);
				activity.promptView.setText(R.string.error_lock_pattern_conflict);

				// A mismatch keeps the flow in the confirm stage, and the primary button now
				// offers a restart.
				activity.state = 4;
				activity.primaryButton.setEnabled(true);
				activity.primaryButton.setText(R.string.lock_pattern_restart);

				activity.handler.sendMessageDelayed(
						activity.handler
								.obtainMessage(6),
						2000L);
				return;
			}
			activity.promptView.setText(R.string.lock_pattern_drawer_success);
			activity.primaryButton.setEnabled(true);
			activity.secondaryButton.setEnabled(true);
			activity.secondaryButton.setText(R.string.lock_pattern_confirm);
			// State 5 marks a confirmed pattern; the secondary button now reads as confirm.
			activity.state = 5;
			break;
		}
		}
	}
}
