package com.garsatec.phonehome;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsatec.phonehome.common.StringUtil;
import com.garsatec.phonehome.common.ToastUtil;
import com.garsatec.phonehome.db.DeviceColumns;

/**
 * Menu action for one device row. All work happens in prepare, and execute does nothing.
 */
final class DeviceMenuAction extends DeviceAction
{
	private final int deviceId; private final int deviceType;

	DeviceMenuAction(int deviceId, int deviceType)
	{
		this.deviceId = deviceId; this.deviceType = deviceType;
	}

	@Override
	public final void prepare(Context context)
	{
		int device_id = deviceId;
		int device_type = deviceType;
		// The context must be a ListStyleActivity, or this cast throws.
		ListStyleActivity activity = (ListStyleActivity) context;
		// Outside mode selection, this opens an editor for the device description. While selecting
		// for a mode, type 15 is refused with a toast, and other types get a dialog confirming
		// they should be added to the mode.
		if(!activity.isSelectionActive()){
			Dialog dialog = new Dialog(context, 2131165200);
			dialog.setCanceledOnTouchOutside(true);
			View view = LayoutInflater.from(context).inflate(2130903050, null);
			dialog.setContentView(view);
			dialog.show();
			Button bRight = (Button)view.findViewById(2131361882);
			Button bLeft = (Button)view.findViewById(2131361881);
			Button confirmDelButton;
			Button button = (Button)view.findViewById(2131361877);
			// Only type 15 gets the delete button. Setting visibility 0 (View.VISIBLE) reveals it.
			if(device_type == 15){
				confirmDelButton = (Button)view.findViewById(2131361878);
				confirmDelButton.setVisibility(0);
				confirmDelButton.setOnClickListener(new ConfirmDeleteListener(dialog,context,device_id));
			}
			button.setOnClickListener(new AdminAuthorityListener(context, device_id, device_type, dialog));
			bLeft.setOnClickListener(new CancelDialogListener(dialog));
			EditText etDesc = (EditText)view.findViewById(2131361876);
			// Expects one row for this _id. The result of moveToFirst is not checked, so a missing
			// row fails at getBlob.
			Cursor cur = context.getContentResolver().query(DeviceColumns.CONTENT_URI, null,  "_id=" + device_id, null, null);
			cur.moveToFirst();
			String desc = StringUtil.toUtf8String(cur.getBlob(cur.getColumnIndex("eledescription")));
			cur.close();
			// If the stored description is empty, the field keeps its layout default.
			if (!desc.equals("")) {
				etDesc.setText(desc);
			}
			bRight.setOnClickListener(new SaveDescriptionListener(etDesc,context,device_id,dialog,activity));
		}else if(15 == deviceType){
			ToastUtil.showToast(context, 2131099893);
			return;
		}else{
			Dialog dialog = new Dialog(context, 2131165200);
			View view = LayoutInflater.from(context).inflate(2130903050, null);
			// 8 is View.GONE. These views are hidden before the dialog is shown.
			view.findViewById(2131361874).setVisibility(8);
			view.findViewById(2131361877).setVisibility(8);
			dialog.setContentView(view);
			TextView tvMsg = (TextView)view.findViewById(2131361880);
			LinearLayout llButton = (LinearLayout)view.findViewById(2131361879);
			llButton.setVisibility(0);
			tvMsg.setText(2131099841);
			dialog.show();
			Button buttonOk = (Button)dialog.findViewById(2131361882);

			Button buttonNo = (Button)dialog.findViewById(2131361881);
			buttonNo.setOnClickListener(new CloseDialogListener(dialog));

			buttonOk.setOnClickListener(new AddDeviceListener(dialog,activity,device_id,device_type,context));
		}
	}

	@Override
	public final void execute(Context context, View view)
	{
		// nothing.
	}
}
