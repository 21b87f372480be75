/*
 * Saves a new device from the add-device dialog: it checks the name, builds ContentValues and
 * inserts them through ListStyleActivity.insertDevice. Type 12 entries also need an IP address and
 * port, which replace the slot-based id. After a successful insert the device count rises, the
 * grid reload is requested and the dialog closes. Any failure returns early and leaves the dialog
 * open so the user can correct it.
 */
package com.garsatec.phonehome;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.garsatec.phonehome.common.ByteUtils;
import com.garsatec.phonehome.common.DebugLog;
import com.garsatec.phonehome.common.StringUtil;
import com.garsatec.phonehome.common.ToastUtil;
import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.db.DeviceColumns;
import com.garsatec.phonehome.ui.FloatLauncher;

import java.io.UnsupportedEncodingException;

final class SaveEntryClickListener implements android.view.View.OnClickListener {
	final ListStyleActivity activity;
	private final EditText nameInput;
	private final int type;
	private final EditText ipInput;
	private final EditText portInput;
	private final Dialog dialog;
	SaveEntryClickListener(
			final ListStyleActivity activity,
			final EditText nameInput,
			final int type,
			final EditText ipInput,
			final EditText portInput,
			final Dialog dialog) {
			this.activity = activity;
			this.nameInput = nameInput;
			this.type = type;
			this.ipInput = ipInput;
			this.portInput = portInput;
			this.dialog = dialog;
		}
		@Override
		public final void onClick(final View v) {
			final String nicName = this.nameInput.getText().toString();
			if (nicName.equals("")) {
				ToastUtil.showToast(this.activity, R.string.no_remark_warning_message);
				return;
			}
			
			// The name is stored as a fixed 14-byte field: its UTF-8 bytes go at the front and the
			// rest stay zero. Lamp fills 4 bytes; five CJK characters need 15 bytes and are
			// rejected.
			byte[] description = new byte[14];
			try {
				byte[] nByte = nicName.getBytes("UTF-8");
				if (nByte.length > 14) {
					ListStyleActivity.showToastMessage(this.activity,R.string.remark_length_warning_message, false);
					return;
				}
				System.arraycopy(nByte, 0, description, 0, nByte.length);
			} catch (UnsupportedEncodingException err) {
				return;
			}

			ContentValues value = new ContentValues(3);
			Log.d("ControlPanel" , "ListStyleActivity---Constant.totalElectricNum = " + AppConfig.deviceCount);
			// The int result of findFreeSlot is cut down to one byte.
			final byte slot = (byte) ListStyleActivity.findFreeSlot(this.activity);
			// The id is bytes 4 and 5 of AppConfig.macBytes followed by slot.
			byte[] eId = { AppConfig.macBytes[4],AppConfig.macBytes[5],slot };
			value.put("eleid", eId);
			
			DebugLog.logBytes(eId,"ListStyleActivity------cmdId");
			// The type code and factory code come from the activity's arrays, indexed by this
			// dialog's type and by the selected factory index.
			value.put("eletype", Byte.valueOf(this.activity.commandCodes[this.type]));
			value.put("elefactorytype", Integer.valueOf(this.activity.spinnerValues[this.activity.selectedFactoryIndex]));
			value.put("eledescription", description);
			// An invalid IP or port field gets an error marker and stops the save; both markers
			// are cleared only once both values pass.
			if (12 == this.type) {
				final String ip = this.ipInput.getText().toString().trim();
				if (!StringUtil.isIpAddress(ip)) {
					this.ipInput.setError("");
					return;
				}

				final String port = this.portInput.getText().toString().trim();
				if (!StringUtil.isValidPort(port)) {
					this.portInput.setError("");
					return;
				}
				this.ipInput.setError(null);
				this.portInput.setError(null);

				String[] ipArray = ip.split("\\.");
				
				int ipCount = ipArray.length;
				// Each dotted part becomes one byte, so parts above 127 wrap: 192 is stored as
				// -64, with the same bit pattern.
				byte[] address = new byte[4];
				int i = 0;
				while (i < ipCount) {
					address[i] = (byte) Integer.valueOf(ipArray[i]).intValue();
					i++;
				}
				
				final int portNo = Integer.valueOf(port).intValue();
				final byte[] portByte = ByteUtils.intToBytes(portNo);
				value.put("elestatus", Byte.valueOf(this.activity.videoType));

				byte[] ipBytes = new byte[3];
				System.arraycopy(address, 0, ipBytes, 0, 3);
				value.put("eleid", ipBytes);
				byte[] last = new byte[2];
				System.arraycopy(address,3, last, 0, 1);
				value.put("elex", last);
				byte[] portBytes = new byte[2];
				System.arraycopy(portByte,0, portBytes, 0, 2);
				value.put("eley", portBytes);
				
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
			
			// A null result means the insert failed; a toast is shown and the dialog stays open.
			if (ListStyleActivity.insertDevice(this.activity, value) != null) {
				
				final String facLabel = this.activity.spinnerValues[this.activity.selectedFactoryIndex] + " ," + this.activity.selectedFactoryIndex;
				Log.d("ControlPanel" , "factoryCode = , and whatFatroy = " + facLabel);
				AppConfig.deviceCount++;
				// RefreshHandler.handleMessage reacts to code 16 by querying the device rows again
				// for the grid.
				this.activity.handler.sendMessage(this.activity.handler.obtainMessage(16));
				this.dialog.dismiss();
				ListStyleActivity.hideDataTips(this.activity);
				
			} else {
				ListStyleActivity.showToastMessage(this.activity,R.string.fail_to_create_device, true);
			}
		}

	}
