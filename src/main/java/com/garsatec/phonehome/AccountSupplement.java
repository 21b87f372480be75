/*
 * Completes a saved account with a description and an optional photo. Results under request code 1
 * (camera, per the case label) or 2 (album) are sent to the system crop activity as request 3. The
 * returned bitmap is kept as PNG bytes and shown after BitmapUtil processing. Save updates the
 * account row through the content resolver. It matches remote or local rows according to
 * AppConfig.isRemote, then opens ListStyleActivity and finishes.
 */
package com.garsatec.phonehome;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.touchhome.BaseActivity;
import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.ui.PhotoDialog;
import com.garsatec.phonehome.common.BitmapUtil;
import com.garsatec.phonehome.db.AccountColumns;

import java.io.ByteArrayOutputStream;

/**
 * 补充帐号信息页面
 */
public class AccountSupplement extends BaseActivity implements View.OnClickListener {
	
	EditText descriptionInput; //描述
	private PhotoDialog photoPicker;
	private ImageView photoView;	//照片
	/**
	 * PNG bytes of the cropped bitmap. This stays null until a crop returns data; save then leaves
	 * the photo column untouched.
	 */
	private byte[] photoBytes;
	TextView saveButton; //保存
	/**
	 * Save is enabled only while the trimmed text is non-empty, so "   " keeps it disabled while "
	 * a " enables it.
	 */
	private TextWatcher textWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			String content = s.toString().trim();
			saveButton.setEnabled(content.length() != 0);
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		
		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * Requests a 1:1 crop scaled to 150x150. return-data makes the bitmap come back inline as the
	 * "data" extra, which case 3 below reads.
	 */
	private void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		
		switch (requestCode) {
		case 1:// 相机
			// The camera writes to the Uri that PhotoDialog supplied, so only the result code is
			// checked. The album result carries its Uri in the intent, which is why that case
			// checks the intent instead.
			if (resultCode != RESULT_CANCELED) {
				cropImage(photoPicker.getPhotoUri());
			}
			break;
		case 2:// 相册
			if (intent != null) {
				cropImage(intent.getData());

			}
			break;
		case 3:// 截取
			if (intent != null) {
				Bundle extras = intent.getExtras();
				if (extras != null) {
					Bitmap photo = extras.getParcelable("data");
					// Bytes are taken before processPhoto, so the stored photo is the raw crop
					// while the view shows the processed one. PNG is lossless, so the quality
					// value 100 has no effect.
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					photo.compress(Bitmap.CompressFormat.PNG, 100, baos);
					photoBytes = baos.toByteArray();
					photo = BitmapUtil.processPhoto(this, photo);
					photoView.setImageBitmap(photo);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.photoView:
			photoPicker.showDialog();
			break;
		case R.id.saveButton:
			String description = descriptionInput.getText().toString();
			ContentValues values = new ContentValues();
			values.put("description", description);
			// Without a photo, the update carries only the description and the existing photo
			// column is kept.
			if (photoBytes != null) {
				values.put("photo", photoBytes);
			}
			
			if (AppConfig.isRemote) {
				// A remote row is matched by user name, password, port as text (for example 8080
				// becomes "8080") and is_remote "1". If no row matches, nothing changes and the
				// screen still moves on.
				getContentResolver().update(AccountColumns.CONTENT_URI, 
						values, 
						"user_name=? AND user_passwod=? AND port = ? AND is_remote=?", 
						new String[] {AppConfig.userName, AppConfig.password, AppConfig.port+"", "1"});
			} else {
				// A local row is matched by host, port and is_remote "0".
				getContentResolver().update(AccountColumns.CONTENT_URI, 
						values, 
						"addr=? AND port=? AND is_remote=?", 
						new String[] {AppConfig.host, AppConfig.port+"", "0"});
			}
			// Navigation does not depend on how many rows the update changed.
			Intent intent = new Intent();
			intent.setClass(this, ListStyleActivity.class);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_supplement);
		((TextView) findViewById(R.id.webRefresh)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.pageTitle)).setText(R.string.account_creation);
		descriptionInput = (EditText) findViewById(R.id.description);
		descriptionInput.addTextChangedListener(textWatcher);
		saveButton = (TextView) findViewById(R.id.saveButton);
		saveButton.setText(R.string.save);
		saveButton.setVisibility(View.VISIBLE);
		// The description starts empty, so save starts disabled until the watcher sees text.
		saveButton.setEnabled(false);
		photoView = (ImageView) findViewById(R.id.photoView);
		
		saveButton.setOnClickListener(this);
		photoView.setOnClickListener(this);
		
		// The dialog is tied to this activity, and its getPhotoUri is read later in case 1.
		photoPicker = PhotoDialog.getInstance(this);
	}

}
