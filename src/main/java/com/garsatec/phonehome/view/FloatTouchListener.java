package com.garsatec.phonehome.view;

import android.view.MotionEvent;
import android.view.View;
import com.garsatec.phonehome.R;

/**
 * A press on a direction button starts moving that way, and a release stops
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
    case MotionEvent.ACTION_DOWN:
      switch (v.getId()) {
      case R.id.float_control_up:
        this.host.ptzUp();
        break;
      case R.id.float_control_down:
        this.host.ptzDown();
        break;
      case R.id.float_control_left:
        this.host.ptzLeft();
        break;
      case R.id.float_control_right:
        this.host.ptzRight();
      }
      break;
    case MotionEvent.ACTION_UP:
      this.host.ptzStop();
    }

    return false;
  }
}
