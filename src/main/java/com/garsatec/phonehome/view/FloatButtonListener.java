/*
 * Resizes the floating video: the smaller and bigger buttons shrink or expand the host's video
 * view, then re-layout the host and give it focus; other ids are ignored.
 */
package com.garsatec.phonehome.view;

import android.view.View;
import com.garsatec.phonehome.R;

final class FloatButtonListener
  implements View.OnClickListener
{
  final FloatVideoView host;

  FloatButtonListener(FloatVideoView floatVideoView)
  {
    this.host = floatVideoView;
  }

  @Override
  public final void onClick(View v)
  {
    switch (v.getId()) {
    case R.id.video_smaller:
      this.host.videoView.shrink();
      this.host.requestLayout();
      this.host.requestFocus();
      break;
    case R.id.video_bigger:
      this.host.videoView.expand();
      this.host.requestLayout();
      this.host.requestFocus();
    }
  }
}
