package com.garsatec.phonehome.view;

import android.view.View;

/**
 * Forwards clicks to FloatVideoView.handleClick on the host.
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
    FloatVideoView.handleClick(this.host);
  }
}
