/*
 * Builds a device's pop-up menu from the shared device_menu_dialog layout, doing all the work in
 * prepare. With no active selection on the hosting ListStyleActivity, the dialog edits the device.
 * It loads the stored description and wires save, cancel and delete, plus edit-more for type 15.
 * With a selection active, type 15 is refused with a toast, and other types get a trimmed
 * add-to-mode dialog handled by AddDeviceListener.
 */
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
		// The context must be a ListStyleActivity, or this cast throws before any dialog is built.
		ListStyleActivity activity = (ListStyleActivity) context;
		if(!activity.isSelectionActive()){
			Dialog dialog = new Dialog(context, R.style.MyDialogStyle);
			dialog.setCanceledOnTouchOutside(true);
			View view = LayoutInflater.from(context).inflate(R.layout.device_menu_dialog, null);
			dialog.setContentView(view);
			dialog.show();
			Button saveButton = (Button)view.findViewById(R.id.accept);
			Button cancelButton = (Button)view.findViewById(R.id.dialog_cancel);
			Button editMoreButton;
			Button deleteButton = (Button)view.findViewById(R.id.deleteEquipment);
			// Only type 15 gets the edit button, which is hidden until then.
			if(deviceType == 15){
				editMoreButton = (Button)view.findViewById(R.id.edit_more);
				editMoreButton.setVisibility(View.VISIBLE);
				editMoreButton.setOnClickListener(new ConfirmDeleteListener(dialog,context,deviceId));
			}
			deleteButton.setOnClickListener(new AdminAuthorityListener(context, deviceId, deviceType, dialog));
			cancelButton.setOnClickListener(new CancelDialogListener(dialog));
			EditText descriptionInput = (EditText)view.findViewById(R.id.dialog_edittext);
			// The description is stored as a byte blob in eledescription and decoded as UTF-8; a
			// row with this _id is expected to exist.
			Cursor cursor = context.getContentResolver().query(DeviceColumns.CONTENT_URI, null,  "_id=" + deviceId, null, null);
			cursor.moveToFirst();
			String description = StringUtil.toUtf8String(cursor.getBlob(cursor.getColumnIndex("eledescription")));
			cursor.close();
			// An empty stored description leaves the input with its layout default.
			if (!description.equals("")) {
				descriptionInput.setText(description);
			}
			saveButton.setOnClickListener(new SaveDescriptionListener(descriptionInput,context,deviceId,dialog,activity));
		}else if(15 == deviceType){
			ToastUtil.showToast(context, R.string.no_video_mode);
			return;
		}else{
			Dialog dialog = new Dialog(context, R.style.MyDialogStyle);
			View view = LayoutInflater.from(context).inflate(R.layout.device_menu_dialog, null);
			// These views are hidden before the dialog is shown.
			view.findViewById(R.id.edittext_layout).setVisibility(View.GONE);
			view.findViewById(R.id.deleteEquipment).setVisibility(View.GONE);
			dialog.setContentView(view);
			TextView messageView = (TextView)view.findViewById(R.id.title);
			LinearLayout titleLayout = (LinearLayout)view.findViewById(R.id.title_layout);
			titleLayout.setVisibility(View.VISIBLE);
			messageView.setText(R.string.add_equipment);
			dialog.show();
			// Here the accept button adds the device to a mode instead of saving a description,
			// and the device type is passed on as the command code.
			Button buttonOk = (Button)dialog.findViewById(R.id.accept);

			Button buttonNo = (Button)dialog.findViewById(R.id.dialog_cancel);
			buttonNo.setOnClickListener(new CloseDialogListener(dialog));

			buttonOk.setOnClickListener(new AddDeviceListener(dialog,activity,deviceId,deviceType,context));
		}
	}

	/**
	 * Nothing happens here, because the whole menu is built and shown in prepare.
	 */
	@Override
	public final void execute(Context context, View view)
	{
		// nothing.
	}
}
