/*
 * Device action whose prepare step does nothing; execute opens DialogUtil's input dialog for the
 * stored device id, so all the work happens on execute.
 */
package com.garsatec.phonehome;

import android.content.Context;
import android.view.View;

import com.garsatec.phonehome.common.DialogUtil;

final class DeviceCommandAction extends DeviceAction
{
	private final int deviceId;

	DeviceCommandAction(int deviceId)
	{
		this.deviceId = deviceId;
	}

	@Override
	public final void prepare(Context context)
	{
		// nothing;
	}

	@Override
	public final void execute(Context context, View view)
	{
		DialogUtil.showInputDialog(context,deviceId);
	}
}
