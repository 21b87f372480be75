/*
 * Caches a row's child views so that AccountCursorAdapter finds them once in newView and reuses
 * them on every bind.
 */
package com.garsatec.phonehome.setting;

import android.widget.ImageView;
import android.widget.TextView;

public final class AccountViewHolder {
	final AccountCursorAdapter owner;

	/**
	 * 帐号头像
	 */
	public ImageView avatar;
	
	/**
	 * This view is looked up in newView, but bindView never touches it.
	 */
	public ImageView badge;
	
	/**
	 * 帐号名称
	 */
	public TextView nameView;
	
	/**
	 * 编辑模式下显示的操作按钮
	 */
	public TextView actionView;
	
	/**
	 * 非编辑模式下显示的图标
	 */
	public ImageView checkIcon;

	public AccountViewHolder(AccountCursorAdapter owner) {
		this.owner = owner;
	}
}
