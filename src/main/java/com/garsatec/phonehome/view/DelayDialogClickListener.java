/*
 * Opens the delay editor for one device row. On click it reads the row's DeviceTag and looks up
 * the stored delay, in milliseconds, for that device order under the current mode title. It then
 * shows that delay in seconds in a dialog. The save button gets a DelaySaveClickListener and the
 * cancel button a DialogCancelClickListener, and both hold this listener and the same dialog.
 */
package com.garsatec.phonehome.view;

import android.app.Dialog;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garsatec.phonehome.ListStyleActivity;
import com.garsatec.phonehome.R;
import com.garsatec.phonehome.db.ModeColumns;

final class DelayDialogClickListener implements View.OnClickListener {

	final ItemCursorAdapter host;
	
	DelayDialogClickListener(ItemCursorAdapter host) {

		this.host = host;
	}
	
	@Override
	public final void onClick(View view) {
        Button saveBtn, cancelBtn;
        EditText contentEt;
        Dialog dialog;
        float delayTime = 0;
        
      // The clicked view must carry a DeviceTag under R.id.CLICK, and its order selects the device
      // row.
      DeviceTag tag = (DeviceTag) view.getTag(R.id.CLICK);
      dialog = new Dialog(host.context, R.style.DialogTheme);
      // the mode title is escaped so that quotes in it cannot break the selection
      Cursor c = host.context.getContentResolver().query(ModeColumns.CONTENT_URI, new String[] {"delay"}, "device_order=" + tag.order + " and title = " + DatabaseUtils.sqlEscapeString(String.valueOf(ListStyleActivity.currentTitle)), null, null);
      // With no matching row the field shows 0.0.
      if(c.moveToFirst()){
        	// Converts milliseconds to seconds, so a stored 1500 becomes 1.5.
        	delayTime = (float)((float)c.getInt(0)/(float)1000);
        }
      c.close();
      dialog.setContentView(R.layout.voice_delay_dialog);
      
      saveBtn = (Button) dialog.findViewById(R.id.save);
      cancelBtn = (Button) dialog.findViewById(R.id.cancel);
      contentEt = (EditText) dialog.findViewById(R.id.delayTime);
      contentEt.setText(String.valueOf(delayTime));
      saveBtn.setOnClickListener(new DelaySaveClickListener(this, contentEt, tag, dialog));
      cancelBtn.setOnClickListener(new DialogCancelClickListener(this, dialog));
      dialog.show();
	}
}
