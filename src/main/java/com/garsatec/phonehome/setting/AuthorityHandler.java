/*
 * Clears the Authority lock pattern view when message 6 arrives; the pattern callback posts that
 * message two seconds after a rejected drawing.
 */
package com.garsatec.phonehome.setting;

import android.os.Handler;
import android.os.Message;

final class AuthorityHandler extends Handler {
	final Authority authority;

	AuthorityHandler(Authority authority) {
		this.authority = authority;
	}

	public final void handleMessage(Message message) {
		switch (message.what) {
		
		case 6: // clear the drawn pattern
			authority.lockPatternView.clearPattern();
			break;
			
		default:
			break;
		}
	}
}
