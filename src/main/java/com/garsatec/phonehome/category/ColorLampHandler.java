/*
 * Repeats one lamp command on a timer. Each message code from 0 to 13 sends one command byte to
 * the ColorLamp, then posts the same code again through lamp.handler after ColorLamp.timeout, so
 * the command is resent until that message is removed from the queue. Codes 0 to 9 send their own
 * value; codes 10 to 13 map to other bytes. Any other code sends nothing and is not reposted,
 * which ends the cycle.
 */
package com.garsatec.phonehome.category;

import android.os.Handler;
import android.os.Message;

/**
 * @Title: ColorLampHandler.java
 * @Package com.garsatec.phonehome.category
 * @Description: 彩灯事件处理器
 * 
 */
final class ColorLampHandler extends Handler {

	/**
	 * Lamp whose sendCommand and handler every case uses; the reposts go through lamp.handler
	 * rather than through this object directly.
	 */
	final ColorLamp       lamp;

	ColorLampHandler(final ColorLamp colorLamp) {
		this.lamp = colorLamp;
	}

	@Override
	public void handleMessage(final Message message) {
		// 发送对应命令后按 timeout 间隔再次投递同一消息，循环执行
		switch (message.what) {

			// Codes 0 to 9 send their own value as the command byte; for example, code 3 sends
			// (byte) 3 every timeout.
			case 0:
				this.lamp.sendCommand((byte) 0);
				// Reposting with the same what is what keeps the cycle going; to stop it, pending
				// messages of that code must be removed from lamp.handler.
				this.lamp.handler.sendMessageDelayed(this.lamp.handler.obtainMessage(0), ColorLamp.timeout);
			break;
			case 1:
				this.lamp.sendCommand((byte) 1);
				this.lamp.handler.sendMessageDelayed(this.lamp.handler.obtainMessage(1), ColorLamp.timeout);
			break;
			case 2:
				this.lamp.sendCommand((byte) 2);
				this.lamp.handler.sendMessageDelayed(this.lamp.handler.obtainMessage(2), ColorLamp.timeout);
			break;
			case 3:
				this.lamp.sendCommand((byte) 3);
				this.lamp.handler.sendMessageDelayed(this.lamp.handler.obtainMessage(3), ColorLamp.timeout);
			break;
			case 4:
				this.lamp.sendCommand((byte) 4);
				this.lamp.handler.sendMessageDelayed(this.lamp.handler.obtainMessage(4), ColorLamp.timeout);
			break;
			case 5:
				this.lamp.sendCommand((byte) 5);
				this.lamp.handler.sendMessageDelayed(this.lamp.handler.obtainMessage(5), ColorLamp.timeout);
			break;
			case 6:
				this.lamp.sendCommand((byte) 6);
				this.lamp.handler.sendMessageDelayed(this.lamp.handler.obtainMessage(6), ColorLamp.timeout);
			break;
			case 7:
				this.lamp.sendCommand((byte) 7);
				this.lamp.handler.sendMessageDelayed(this.lamp.handler.obtainMessage(7), ColorLamp.timeout);
			break;
			case 8:
				this.lamp.sendCommand((byte) 8);
				this.lamp.handler.sendMessageDelayed(this.lamp.handler.obtainMessage(8), ColorLamp.timeout);
			break;
			case 9:
				this.lamp.sendCommand((byte) 9);
				this.lamp.handler.sendMessageDelayed(this.lamp.handler.obtainMessage(9), ColorLamp.timeout);
			break;
			// From here on the command differs from the code: 10 sends 14, 11 sends 12, 12 sends
			// 13 and 13 sends 11.
			case 10:
				this.lamp.sendCommand((byte) 14);
				this.lamp.handler.sendMessageDelayed(this.lamp.handler.obtainMessage(10), ColorLamp.timeout);
			break;

			case 11:
				this.lamp.sendCommand((byte) 12);
				this.lamp.handler.sendMessageDelayed(this.lamp.handler.obtainMessage(11), ColorLamp.timeout);
			break;
			case 12:
				this.lamp.sendCommand((byte) 13);
				this.lamp.handler.sendMessageDelayed(this.lamp.handler.obtainMessage(12), ColorLamp.timeout);
			break;
			case 13:
				this.lamp.sendCommand((byte) 11);
				this.lamp.handler.sendMessageDelayed(this.lamp.handler.obtainMessage(13), ColorLamp.timeout);
		}
	}
}
