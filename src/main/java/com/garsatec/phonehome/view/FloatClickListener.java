/*
 * Keeps the FloatVideoView given at construction, so any view this is set on closes that floating
 * video when clicked.
 */
package com.garsatec.phonehome.view;

import android.view.View;

/**
 * Forwards clicks to FloatVideoView.closeAndNotify on the host.
 */
final class FloatClickListener
  implements View.OnClickListener
{
  final FloatVideoView host;

  FloatClickListener(FloatVideoView floatVideoView)
  {
    this.host = floatVideoView;
  }

  @Override
  public final void onClick(View v)
  {
    this.host.closeAndNotify();
  }
}
