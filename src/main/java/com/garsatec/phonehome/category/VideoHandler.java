package com.garsatec.phonehome.category;

import android.os.Handler;
import android.os.Message;

import com.garsatec.phonehome.R;

/**
 * @Title: VideoHandler.java
 * @Package com.garsatec.phonehome.category
 * 
 */
final class VideoHandler extends Handler {

	final VideoActivity activity;

	VideoHandler(final VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message message) {
		// Codes 112 and 113 only show a message and leave the progress dialog open. Code 114 also
		// closes it and leaves the screen, and code 115 only closes it.
		switch (message.what) {

			case 112:
				this.activity.showToast(R.string.v_save_succ);
			break;
			case 113:
				this.activity.showToast(R.string.v_save_fail);
			break;
			case 114:
				this.activity.showToast(R.string.v_conn_fail);
				this.activity.progressDialog.dismiss();
				this.activity.exitVideo();
			break;
			case 115:
				this.activity.progressDialog.dismiss();
			break;
		}

	}
}
