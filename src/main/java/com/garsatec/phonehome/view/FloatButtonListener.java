package com.garsatec.phonehome.view;

import android.view.View;

final class FloatButtonListener
  implements View.OnClickListener
{
  final FloatVideoView host;

  FloatButtonListener(FloatVideoView floatVideoView)
  {
    this.host = floatVideoView;
  }

  /**
   * After zooming, requestLayout applies the new video size, and the host takes focus back.
   */
  @Override
  public final void onClick(View v)
  {
    switch (v.getId()) {
    case 2131361952:
      this.host.videoView.shrink();
      this.host.requestLayout();
      this.host.requestFocus();
      break;
    case 2131361953:
      this.host.videoView.expand();
      this.host.requestLayout();
      this.host.requestFocus();
    }
  }
}
