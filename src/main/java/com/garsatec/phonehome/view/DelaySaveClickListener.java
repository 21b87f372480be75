/*
 * Saves the delay typed into the dialog. The text is read as seconds, converted to milliseconds
 * and written to the mode row matching the tag's device order and the current mode title. Then the
 * adapter's cursor is requeried and the dialog is closed.
 */
package com.garsatec.phonehome.view;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.EditText;

import com.garsatec.phonehome.ListStyleActivity;
import com.garsatec.phonehome.common.ToastUtil;
import com.garsatec.phonehome.db.ModeColumns;

final class DelaySaveClickListener implements View.OnClickListener {

	final DelayDialogClickListener parent;
	
	private final EditText input;
	private final DeviceTag tag;
	private final Dialog dialog;
	
	DelaySaveClickListener(DelayDialogClickListener parent, EditText contentEt, DeviceTag tag, Dialog dialog) {
		
		this.parent = parent;
		this.input = contentEt;
		this.tag = tag;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view) {
		
		String str = input.getText().toString();
        int delayTime = 0;
        String warning;
        
        // An empty field shows a toast with empty text and stores -1 instead of a time.
        if (str.equals("")) {
    		warning = "";
    		ToastUtil.showMessage(parent.host.context, warning);
    		delayTime = -1;
    	} else {
    		// Converts seconds to milliseconds with truncation, so "2.5" gives 2500; non-numeric
    		// text makes Float.valueOf throw NumberFormatException.
    		delayTime = (int) (Float.valueOf(str).floatValue() * 1000);
    	}
    	
		final ContentValues values = new ContentValues();
		values.put("delay", Integer.valueOf(delayTime));
		// the mode title is escaped so that quotes in it cannot break the selection
		parent.host.context.getContentResolver().update(ModeColumns.CONTENT_URI, values,
	    		"device_order=" + tag.order + " and title = " + DatabaseUtils.sqlEscapeString(String.valueOf(ListStyleActivity.currentTitle)), null);
		
    	// Requeries so the list reflects the new value.
    	parent.host.getCursor().requery();
    	dialog.dismiss();
	}
}
