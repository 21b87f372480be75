package com.garsatec.phonehome.view;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.garsatec.phonehome.common.PreferencesHelper;

/**
 * Drags the floating video. Raw coordinates minus the visible frame top give window coordinates.
 * Down records the touch point inside the view. On release the window position is saved
 * to preferences.
 */
final class FloatDragListener
  implements View.OnTouchListener
{
  final FloatVideoView host;

  FloatDragListener(FloatVideoView floatVideoView)
  {
    this.host = floatVideoView;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event)
  {
    Rect frame = new Rect();

    this.host.getWindowVisibleDisplayFrame(frame);

    int statusBarHeight = frame.top;
    this.host.rawX = event.getRawX();
    this.host.rawY = (event.getRawY() - statusBarHeight);

    switch (event.getAction()) {
    case MotionEvent.ACTION_DOWN:
      this.host.offsetX = event.getX();
      this.host.offsetY = event.getY();
      this.host.dragging = true;
      break;
    case MotionEvent.ACTION_MOVE:
      this.host.updatePosition();
      break;
    case MotionEvent.ACTION_UP:
      PreferencesHelper.saveFloat(this.host.getContext(), "float_video_x", (float) this.host.layoutParams.x);

      PreferencesHelper.saveFloat(this.host.getContext(), "float_video_y", (float) this.host.layoutParams.y);
    }

    return true;
  }
}
