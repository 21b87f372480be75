/*
 * Handles a tap on the floating view by querying device rows of eletype 15. With exactly one row,
 * it decodes host, port, type and channel, marks floating playback as started, reloads the screen
 * size from preferences, shows a floating video view and passes a call item to the shared
 * PlaybackController. With several rows, it opens a dialog grid of them, where ItemClickListener
 * does the same work for the chosen row. Every path ends by logging whether the top running task
 * belongs to this app's package.
 */
package com.garsatec.phonehome.ui;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Dialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.common.DensityUtils;
import com.garsatec.phonehome.common.PreferencesHelper;
import com.garsatec.phonehome.common.StringUtil;
import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.db.DeviceColumns;
import com.garsatec.phonehome.dvr.CallItem;
import com.garsatec.phonehome.dvr.PlaybackController;
import com.garsatec.phonehome.view.FloatVideoView;
import com.garsatec.phonehome.view.VideoView;

import java.util.List;

final class FloatClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		ContentResolver resolver = FloatLauncher.app.getContentResolver();
		// The one-row path closes this cursor after reading it, while the multi-row path hands it
		// to RecordAdapter, which reads cell labels from it.
		Cursor c = resolver.query(DeviceColumns.CONTENT_URI, null, 
				"eletype=15", null, null);
		c.moveToFirst();
		int itemCount = c.getCount();
		if (1 == itemCount) {
			FloatLauncher.app.hideFloatView();
			RecordInfo info = new RecordInfo();
			if (AppConfig.isRemote)
				info.host = AppConfig.host;
			else {
				// address: three bytes from column 2, the last byte from column 3
				byte[] addr = new byte[4];
				// Throws if column 2 holds fewer than three bytes or column 3 is empty.
				System.arraycopy(c.getBlob(2), 0, addr, 0, 3);
				addr[3] = c.getBlob(3)[0];
				info.host = StringUtil.bytesToIp(addr);
			}
			info.channel = (byte)c.getInt(7);	
			// Needs at least two bytes for the 16-bit port below.
			byte[] portBytes = c.getBlob(4);
			info.type = (byte)c.getInt(5);
			// little-endian 16-bit port
			int port = (portBytes[0] & 0xff) | ((portBytes[1] & 0xff) << 8);
			c.close();
			info.port = port;			
			// Set before the view is shown, so a later FloatLauncher.setFloatingEnabled call
			// returns early and leaves the floating view and service alone.
			FloatLauncher.started = true;		
			AppConfig.screenWidth = PreferencesHelper.getInt(FloatLauncher.context,
					AppConfig.widthKey, AppConfig.screenWidth);
			AppConfig.screenHeight = PreferencesHelper.getInt(FloatLauncher.context,
					AppConfig.heightKey, AppConfig.screenHeight);
			
			FloatVideoView fvv =  new FloatVideoView(FloatLauncher.app, info.type);
			VideoView vv = fvv.getVideoView();
			
			fvv.show();
			PlaybackController pbc = PlaybackController.getInstance();	
			pbc.setVideoView(vv);
			fvv.setController(pbc);
			vv.setMode(info.type);
			// Type 1 starts with true, type 0 passes channel and false; any other type shows the view
			// but starts nothing.
			if (1 == info.type) {
				CallItem item = new CallItem(info.host, info.port);
				item.setUser("admin");
				item.setPassword(AppConfig.videoPassword);
				pbc.startPlayback(item, true);
			} else if (info.type == 0) {
				
				CallItem item = new CallItem(info.host, info.port, info.channel);
				item.setUser("admin");
				item.setPassword(AppConfig.videoPassword);
				pbc.startPlayback(item, false);
			}
		} else if (1 < itemCount) {
			// Several rows: the grid gets one column per row at 80 dp each, so three rows give a
			// single row 240 dp wide.
			Dialog dlg = new Dialog(FloatLauncher.app, R.style.DialogStyle);
        	dlg.setContentView(R.layout.record_grid);
        	// The system-alert window type is needed because the dialog is built on the
        	// application context, which has no activity window to attach to.
        	dlg.getWindow().setType(
        			WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        	dlg.setCanceledOnTouchOutside(true);
        	dlg.show();
			RecordAdapter adapter = 
					new RecordAdapter(FloatLauncher.app, c);						
			GridView gridView = (GridView)dlg.findViewById(R.id.record_grid_view);					
			int width = DensityUtils.dpToPx(FloatLauncher.context, 80);
			LinearLayout.LayoutParams param = 
					new LinearLayout.LayoutParams(width * itemCount, 
							LinearLayout.LayoutParams.WRAP_CONTENT);	
			gridView.setAdapter(adapter);   
			gridView.setLayoutParams(param);
			gridView.setNumColumns(itemCount);
			gridView.setOnItemClickListener(new ItemClickListener(dlg));        	
		}
		ActivityManager am = (ActivityManager) FloatLauncher.app
			    .getSystemService(android.content.Context.ACTIVITY_SERVICE);
			// Runs on every path, including zero rows; the first entry in the list is the front
			// task.
			List<?> list = am.getRunningTasks(Integer.MAX_VALUE);
			RunningTaskInfo info=(RunningTaskInfo) list.get(0);	
		Log.d("AppApplication", 
				"         " + info.topActivity.getPackageName().equals("com.garsatec.phonehome"));
	}
}
