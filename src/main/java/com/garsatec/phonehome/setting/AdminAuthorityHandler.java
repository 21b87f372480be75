/*
 * Clears the admin pattern view when message 6 arrives. The pattern callback posts that message
 * two seconds after a rejected drawing, so the wrong pattern stays visible for that long.
 */
package com.garsatec.phonehome.setting;

import android.os.Handler;
import android.os.Message;

final class AdminAuthorityHandler extends Handler {
	final AdminAuthority authority;

	AdminAuthorityHandler(AdminAuthority authority) {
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
