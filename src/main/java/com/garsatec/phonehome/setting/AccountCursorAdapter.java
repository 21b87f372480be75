/*
 * Binds account rows from a cursor into list items. newView inflates a row, caches its child views
 * in an AccountViewHolder and attaches the two shared click listeners. bindView fills in the name,
 * the avatar and the mode-dependent controls for the current cursor row. bindView also leaves data
 * in view tags for the listeners: the delete DeviceAction on the action view, and an IntentTarget
 * on the row under R.id.account_intent_target. Whether the delete control or the check icon shows
 * is read from manager.editMode at bind time, so a row changes only when it is rebound.
 */
package com.garsatec.phonehome.setting;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsatec.phonehome.DeviceAction;
import com.garsatec.phonehome.IntentTarget;
import com.garsatec.phonehome.R;
import com.garsatec.phonehome.common.BitmapUtil;

public final class AccountCursorAdapter extends CursorAdapter {
	/**
	 * Every row shares one instance, which is created with this adapter so the listener reaches
	 * the manager through its owner field.
	 */
	private final View.OnClickListener itemClickListener = new AccountIconClickListener(
			this);
	private final View.OnClickListener actionClickListener = new AccountActionClickListener(
			this);
	private android.view.LayoutInflater inflater;
	final MultiAccountManager manager;

	public AccountCursorAdapter(MultiAccountManager manager, Context context,
			Cursor cursor) {
		// The true flag asks CursorAdapter to requery automatically when the cursor's content
		// changes.
		super(context, cursor, true);
		this.manager = manager;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// Column 0 is read as the account id, column 2 as the shown name and column 7 as the icon
		// blob; these positions must match the projection the cursor was queried with.
		String name = cursor.getString(2);
		cursor.getInt(1);
		byte[] iconBytes = cursor
				.getBlob(7);
		cursor.getInt(6);
		int accountId = cursor.getInt(0);

		AccountViewHolder holder = (AccountViewHolder) view.getTag();
		holder.nameView.setText(name);

		if (iconBytes != null) {
			// Returns null for bytes that are not an image; such a row is bound without its icon.
			Bitmap iconBitmap = BitmapFactory.decodeByteArray(
					iconBytes, 0, iconBytes.length);
			if (iconBitmap != null) {
				iconBitmap = BitmapUtil.processAvatar(manager, iconBitmap);
				holder.avatar.setImageBitmap(iconBitmap);
			}
		}

		IntentTarget target = IntentTarget.forZone(accountId);
		// In edit mode each row shows its delete control and hides the check icon; otherwise it
		// does the reverse.
		if (manager.editMode) {
			holder.actionView.setVisibility(View.VISIBLE);
			holder.checkIcon.setVisibility(View.GONE);
		} else {
			holder.actionView.setVisibility(View.GONE);
			holder.checkIcon.setVisibility(View.VISIBLE);
		}

		// A new delete action is built on every bind, so a recycled row deletes the account it now
		// shows.
		DeviceAction action = DeviceAction.createDeleteAction(accountId);
		holder.actionView.setTag(action);
		view.setTag(R.id.account_intent_target, target);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// The row is inflated without a parent, so the layout's root layout params are not
		// applied.
		View itemView = inflater.inflate(R.layout.account_list_item, null);
		AccountViewHolder holder = new AccountViewHolder(this);
		holder.avatar = (ImageView) itemView.findViewById(R.id.account_avatar);
		holder.badge = (ImageView) itemView.findViewById(R.id.account_badge);
		holder.nameView = (TextView) itemView.findViewById(R.id.account_name);
		holder.actionView = (TextView) itemView
				.findViewById(R.id.account_delete);
		holder.checkIcon = (ImageView) itemView
				.findViewById(R.id.account_check);
		// The holder goes in the view's default tag, and bindView reads it back from there, so it
		// must be set before any bind.
		itemView.setTag(holder);
		
		// Listeners are attached once per inflated view; per-row data reaches them through the
		// tags set in bindView.
		holder.actionView.setOnClickListener(actionClickListener);
		itemView.setOnClickListener(itemClickListener);
		return itemView;
	}
}
