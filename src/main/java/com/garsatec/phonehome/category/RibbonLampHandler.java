/*
 * Steps the ribbon lamp through colour modes: codes 1, 2 and 3 each apply the activity's current
 * colorStep and then advance it.
 */
package com.garsatec.phonehome.category;

import android.os.Handler;
import android.os.Message;

/**
 * @Title: RibbonLampHandler.java
 * @Package com.garsatec.phonehome.category
 * @Description: 发光灯条处理器
 * 
 */
final class RibbonLampHandler extends Handler {

	final RibbonLampActivity activity;

	RibbonLampHandler(final RibbonLampActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message message) {
		switch (message.what) {

			case 1:
			case 2:
			case 3:

				// Post-increment applies the old value first; for example, step 7 is applied,
				// becomes 8, and is then reset to 0, so steps run 0 to 7.
				this.activity.applyMode(this.activity.colorStep++);

				// Roll over after the last step
				if (this.activity.colorStep > 7) {
					this.activity.colorStep = 0;
				}
		}
	}
}
