/*
 * Runs the Authority gesture-lock screen from pattern events and keeps its progress in
 * authority.state. When isVerifyMode is false, a drawing is first checked with
 * patternHelper.verifyPattern, and a match sets RESULT_OK, finishes the activity and opens
 * security settings. The setup flow keeps the first drawing only in memory, as an encoded string
 * in authority.pattern. It checks the confirming drawing against that string by equality, not
 * through patternHelper. Rejected drawings post message 6, so the handler clears the view two
 * seconds later.
 */
package com.garsatec.phonehome.setting;

import android.app.Activity;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.common.LockPasswordStore;
import com.garsatec.phonehome.common.PatternCallback;
import com.garsatec.phonehome.common.PatternStatus;

import java.util.List;

final class AuthorityPatternCallback implements PatternCallback {
	/**
	 * 为 true 时为设置模式, 需要进行两次手势绘制才完成设置; 为 false 时将绘制的手势与已保存的手势进行验证。
	 */
	private final boolean isVerifyMode;
	final Authority authority;

	AuthorityPatternCallback(Authority authority, boolean isVerifyMode) {
		this.authority = authority;
		this.isVerifyMode = isVerifyMode;
	}

	@Override
	public void onPatternReset() {
		// Here the reset reaction runs when isVerifyMode is true: the hint is restored, both
		// buttons are disabled, and any pending clear is cancelled so it cannot erase the new
		// drawing.
		if (isVerifyMode) {
			authority.promptView.setText(R.string.hint_lock_pattern);
			authority.primaryButton.setEnabled(false);
			authority.secondaryButton.setEnabled(false);

			authority.handler.removeMessages(6);
			int currentState = authority.state;
		}
	}

	@Override
	public void onPatternDrawn(List pattern) {
		if (!isVerifyMode) {
			int status = authority.patternHelper.verifyPattern(pattern);
			// A status of 1 is a match; any other value is refused, and the user may draw again.
			boolean matched = (status == 1);
			if (!matched) {
				authority.promptView.setText(R.string.error_lock_pattern_conflict);
				authority.lockPatternView.setDisplayStatus(PatternStatus.Wrong);
				return;
			}
			authority.setResult(Activity.RESULT_OK);
			authority.finish();
			// This call follows finish(), and it still runs because finish only schedules the
			// close.
			authority.openSecuritySettings();
		}

		switch (authority.state) {
		case 0:
		case 1: {
			// A drawing of fewer than four points is rejected, and state 1 marks a retry of the
			// first drawing.
			if (pattern.size() < 4) {
				authority.state = 1;
				authority.lockPatternView.setDisplayStatus(PatternStatus.Wrong);
				authority.promptView.setText(R.string.error_lock_pattern_length);
				authority.primaryButton.setEnabled(true);

				authority.handler.sendMessageDelayed(
						authority.handler.obtainMessage(6),
						2000L);
				return;
			}
			authority.state = 2;
			authority.lockPatternView.clearFocus();
			authority.lockPatternView.setEnabled(false);
			authority.lockPatternView.setDisplayStatus(PatternStatus.Correct);
			authority.promptView.setText(R.string.lock_pattern_drawer_done);

			// Only the encoded form of the drawing is kept, in memory; nothing is saved at this
			// step.
			authority.pattern = LockPasswordStore.encodePattern(pattern);

			authority.primaryButton.setEnabled(true);
			authority.primaryButton.setText(R.string.lock_pattern_reset);
			authority.secondaryButton.setEnabled(true);
			authority.secondaryButton.setText(R.string.lock_pattern_next);
			break;
		}

		case 3:
		case 4: {
			// The confirming drawing is encoded the same way as the first, and the two strings
			// must be equal.
			boolean matched = authority.pattern
					.equals(LockPasswordStore.encodePattern(pattern));
			if (!matched) {
				authority.lockPatternView.setDisplayStatus(PatternStatus.Wrong);
				authority.promptView.setText(R.string.error_lock_pattern_conflict);

				// State 4 keeps the flow in the confirm stage, and the primary button now offers a
				// restart.
				authority.state = 4;
				authority.primaryButton.setEnabled(true);
				authority.primaryButton.setText(R.string.lock_pattern_restart);

				authority.handler.sendMessageDelayed(
						authority.handler.obtainMessage(6),
						2000L);
				return;
			}
			authority.promptView.setText(R.string.lock_pattern_drawer_success);
			authority.primaryButton.setEnabled(true);
			authority.secondaryButton.setEnabled(true);
			authority.secondaryButton.setText(R.string.lock_pattern_confirm);
			// State 5 marks two drawings that agree; the secondary button now reads as confirm.
			authority.state = 5;
			break;
		}
		}
	}
}
