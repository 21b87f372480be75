/*
 * Closes the floating video view when a broadcast with FloatingService.ACTION_CLOSE arrives, and
 * ignores other actions. It calls close() on the host, not closeAndNotify() as FloatClickListener
 * does.
 */
package com.garsatec.phonehome.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.krislq.floating.service.FloatingService;

final class FloatServiceReceiver extends BroadcastReceiver
{
  final FloatVideoView host;

  FloatServiceReceiver(FloatVideoView floatVideoView)
  {
    this.host = floatVideoView;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    if (intent.getAction().equals(FloatingService.ACTION_CLOSE))
      this.host.close();
  }
}
