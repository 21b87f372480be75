/*
 * Stand-in for com.krislq.floating.FloatApplication, the floating-window library's Application.
 * It shows and hides one small floating button window whose click goes to the listener the app
 * gives, and keeps the layout parameters of the app's own floating window.
 */
package com.krislq.floating;

import android.app.Application;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

public class FloatApplication extends Application {
	private final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
	private Button floatView;
	private View.OnClickListener floatClickListener;

	/** The parameters of the app's floating window, changed in place by the app. */
	public WindowManager.LayoutParams getLayoutParams() {
		return layoutParams;
	}

	public void setFloatClickListener(View.OnClickListener listener) {
		floatClickListener = listener;
		if (floatView != null) {
			floatView.setOnClickListener(listener);
		}
	}

	/** Adds the floating button window, once. */
	public void showFloatView() {
		if (floatView != null) {
			return;
		}
		floatView = new Button(this);
		floatView.setText("Video");
		floatView.setTextColor(Color.WHITE);
		floatView.setBackgroundColor(0xFF1565C0);
		floatView.setOnClickListener(floatClickListener);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_PHONE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.RGBA_8888);
		params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		windowManager().addView(floatView, params);
	}

	/** Removes the floating button window if it is shown. */
	public void hideFloatView() {
		if (floatView != null) {
			windowManager().removeView(floatView);
			floatView = null;
		}
	}

	/** The app's floating window was closed: the button comes back. */
	public void onFloatViewClosed() {
		showFloatView();
	}

	private WindowManager windowManager() {
		return (WindowManager) getSystemService(WINDOW_SERVICE);
	}
}
