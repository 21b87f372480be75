/*
 * Handles a tap on a row in the device grid dialog. It decodes the chosen row the same way as the
 * one-row case of FloatClickListener and starts floating playback for it. It then closes the
 * dialog and hides the floating button.
 */
package com.garsatec.phonehome.ui;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.garsatec.phonehome.common.PreferencesHelper;
import com.garsatec.phonehome.common.StringUtil;
import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.dvr.CallItem;
import com.garsatec.phonehome.dvr.PlaybackController;
import com.garsatec.phonehome.view.FloatVideoView;
import com.garsatec.phonehome.view.VideoView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
	private final Dialog dialog;
	ItemClickListener(Dialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The adapter returns its own cursor moved to the tapped position, so the reads below come
		// from that row.
		Cursor c = (Cursor)parent.getItemAtPosition(position);
		RecordInfo info = new RecordInfo();
		if (AppConfig.isRemote) {
			info.host = AppConfig.host;
		}else {
			// address: three bytes from column 2, the last byte from column 3
			byte[] addr = new byte[4];
			System.arraycopy(c.getBlob(2), 0, addr, 0, 3);
			addr[3] = c.getBlob(3)[0];
			info.host = StringUtil.bytesToIp(addr);
		}		
		info.channel = (byte)c.getInt(7);	
		// Column 4 needs at least two bytes for the port; for example, bytes 0x50, 0x00 give port
		// 80.
		byte[] portBytes = c.getBlob(4);
		info.type = (byte)c.getInt(5);
		// little-endian 16-bit port
		int port = (portBytes[0] & 0xff) | ((portBytes[1] & 0xff) << 8);
		// This closes the cursor the adapter shares, so the grid can no longer read rows from it.
		c.close();
		info.port = port;		
		
		// Marks floating playback as started, which makes later FloatLauncher.setFloatingEnabled
		// calls return early.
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
		// Type 1 starts with true, type 0 passes channel and false; other types start nothing.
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
		// The dialog is dismissed only after playback has been started, so the grid stays on
		// screen until the video view is up.
		dialog.dismiss();
		FloatLauncher.app.hideFloatView();
		c.close();
	}
}
