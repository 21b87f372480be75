/*
 * Saves the device description typed in DeviceMenuAction's dialog. The text is UTF-8 encoded into
 * a fixed 14-byte field and written to the device row. The dialog then closes and an
 * AsyncLoaderTask with code 53 runs on the activity. Empty text puts an error on the input and
 * too-long text shows a toast, and in both cases the dialog stays open.
 */
package com.garsatec.phonehome;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.garsatec.phonehome.common.AsyncLoaderTask;
import com.garsatec.phonehome.common.ToastUtil;
import com.garsatec.phonehome.db.DeviceColumns;

import java.io.UnsupportedEncodingException;

final class SaveDescriptionListener implements View.OnClickListener{
	private final ListStyleActivity activity;
	private final EditText descriptionInput;
	private final Context context;
	private final int deviceId;
	private final Dialog dialog;
	SaveDescriptionListener(EditText descriptionInput,Context context,int deviceId,Dialog dialog,ListStyleActivity activity){
		this.descriptionInput = descriptionInput;
		this.context = context;
		this.deviceId = deviceId;
		this.dialog = dialog;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final String text = descriptionInput.getText().toString();
		if (text.equals("")) {
			descriptionInput.setError(context.getString(R.string.null_description));
			return;
		} else {
			byte[] description = new byte[14];//描述字段固定14字节
			byte[] textBytes;
			try {
				textBytes = text.getBytes("UTF-8");
			} catch (UnsupportedEncodingException e) {
				return;
			}
			// The limit counts bytes, not characters: 14 ASCII letters fit, but five characters of
			// three UTF-8 bytes each take 15 and are refused.
			if(textBytes.length>14){
				ToastUtil.showToast(context, R.string.toast_description_toolong);//描述过长时弹出长描述字段提示
				return;
			}
			// Shorter text is padded with zero bytes; for example, "Lamp" fills 4 bytes and leaves
			// 10 zeros.
			System.arraycopy(textBytes, 0, description, 0, textBytes.length);
			ContentValues values = new ContentValues();
			values.put("eledescription", description);
			context.getContentResolver().update(DeviceColumns.CONTENT_URI, values, "_id = " + deviceId, null);
			dialog.dismiss();
			new AsyncLoaderTask(activity, 53).execute(new Void[]{null});
		}
	}
}
