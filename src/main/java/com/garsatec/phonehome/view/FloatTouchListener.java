package com.garsatec.phonehome.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * A press (action 0) on a direction button starts moving that way, and a release (action 1) stops
 * it. Returns false so the button keeps its own touch handling.
 */
final class FloatTouchListener
  implements View.OnTouchListener
{
  final FloatVideoView host;

  FloatTouchListener(FloatVideoView floatVideoView)
  {
    this.host = floatVideoView;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event)
  {
    switch (event.getAction()) {
    case 0:
      switch (v.getId()) {
      case 2131361947:
        this.host.ptzUp();
        break;
      case 2131361948:
        this.host.ptzDown();
        break;
      case 2131361949:
        this.host.ptzLeft();
        break;
      case 2131361950:
        this.host.ptzRight();
      }
      break;
    case 1:
      this.host.ptzStop();
    }

    return false;
  }
}
