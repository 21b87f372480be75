package com.garsatec.phonehome;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.db.DeviceColumns;
import com.garsatec.phonehome.ui.FloatLauncher;

import java.io.UnsupportedEncodingException;

/**
 * Saves a new device from the add dialog. The dialog closes only after a successful insert.
 */
final class SaveEntryClickListener implements android.view.View.OnClickListener {
	final ListStyleActivity activity;
	private final EditText nameInput;
	private final int type;
	private final EditText ipInput;
	private final EditText portInput;
	private final Dialog dialog;
	SaveEntryClickListener(
			final ListStyleActivity cont,
			final EditText namInput,
			final int t,
			final EditText inputSoc,
			final EditText port,
			final Dialog dialog1) {
			this.activity = cont;
			this.nameInput = namInput;
			this.type = t;
			this.ipInput = inputSoc;
			this.portInput = port;
			this.dialog = dialog1;
		}
		@Override
		public final void onClick(final View v) {
			final String nicName = this.nameInput.getText().toString();
			if (nicName.equals("")) {
				com.garsatec.phonehome.common.ToastUtil.showToast(this.activity, R.string.no_remark_warning_message);
				return;
			}
			
			// The description is stored as a fixed 14-byte field, zero-padded. "Lamp" takes 4
			// bytes plus 10 zeros. Five 3-byte UTF-8 characters make 15 bytes and are rejected.
			byte[] tBy = new byte[14];
			try {
				byte[] nByte = nicName.getBytes("UTF-8");
				if (nByte.length > 14) {
					ListStyleActivity.access$400(this.activity,R.string.remark_length_warning_message, false);
					return;
				}
				System.arraycopy(nByte, 0, tBy, 0, nByte.length);
			} catch (UnsupportedEncodingException err) {
				return;
			}

			ContentValues value = new ContentValues(3);
			Log.d("ControlPanel" , "ListStyleActivity---Constant.totalElectricNum = " + AppConfig.noValue);
			final byte tid = (byte) ListStyleActivity.access$2100(this.activity);
			// The id is bytes 4 and 5 of AppConfig.macBytes followed by tid.
			byte[] eId = { AppConfig.macBytes[4],AppConfig.macBytes[5],tid };
			value.put("eleid", eId);
			
			com.garsatec.phonehome.common.DebugLog.logBytes(eId,"ListStyleActivity------cmdId");
			value.put("eletype", Byte.valueOf(this.activity.commandCodes[this.type]));
			value.put("elefactorytype", Integer.valueOf(this.activity.spinnerValues[this.activity.selectedFactoryIndex]));
			value.put("eledescription", tBy);
			if (12 == this.type) {
				final String ip = this.ipInput.getText().toString().trim();
				if (!com.garsatec.phonehome.common.StringUtil.isIpAddress(ip)) {
					// setError("") flags the field. Both flags are cleared only once the address
					// and the port both pass.
					this.ipInput.setError("");
					return;
				}

				final String port = this.portInput.getText().toString().trim();
				if (!com.garsatec.phonehome.common.StringUtil.isValidPort(port)) {
					this.portInput.setError("");
					return;
				}
				this.ipInput.setError(null);
				this.portInput.setError(null);

				String[] ipArray = ip.split("\\.");
				
				int ipCount = ipArray.length;
				// Only four parts fit. A part above 127 wraps in the byte cast, keeping its bits:
				// 192 becomes -64.
				byte[] inByte = new byte[4];
				int i = 0;
				while (i < ipCount) {
					inByte[i] = (byte) Integer.valueOf(ipArray[i]).intValue();
					i++;
				}
				
				final int portNo = Integer.valueOf(port).intValue();
				final byte[] portByte = com.garsatec.phonehome.common.ByteUtils.intToBytes(portNo);
				value.put("elestatus", Byte.valueOf(this.activity.defaultCommand));

				byte[] sBy = new byte[3];
				System.arraycopy(inByte, 0, sBy, 0, 3);
				value.put("eleid", sBy);
				byte[] exBy = new byte[2];
				System.arraycopy(inByte,3, exBy, 0, 1);
				value.put("elex", exBy);
				byte[] eyBy = new byte[2];
				System.arraycopy(portByte,0, eyBy, 0, 2);
				value.put("eley", eyBy);
				
				// 已存在类型为15的家电时启用悬浮功能
				final Cursor tvCursor = this.activity.getContentResolver().query(
						DeviceColumns.CONTENT_URI, null,
						"eletype=15",
						null, null);
				final int tvCount = tvCursor.getCount();
				tvCursor.close();
				if (tvCount > 0) {
					FloatLauncher.setFloatingEnabled(this.activity, true);
				}
			}
			
			// On a non-null insert result the counter grows, message 16 reloads the grid, and the
			// dialog closes. On failure the dialog stays open.
			if (ListStyleActivity.access$000(this.activity, value) != null) {
				
				final String facLabel = this.activity.spinnerValues[this.activity.selectedFactoryIndex] + " ," + this.activity.selectedFactoryIndex;
				Log.d("ControlPanel" , "factoryCode = , and whatFatroy = " + facLabel);
				final int noDevice = AppConfig.noValue;
				AppConfig.noValue = (noDevice+1);
				this.activity.handler.sendMessage(this.activity.handler.obtainMessage(16));
				this.dialog.dismiss();
				ListStyleActivity.access$2700(this.activity);
				
			} else {
				ListStyleActivity.access$400(this.activity,R.string.fail_to_create_device, true);
			}
		}

	}
