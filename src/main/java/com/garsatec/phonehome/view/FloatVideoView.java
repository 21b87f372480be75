/*
 * Shows live video in a floating system overlay window and lets the user pan the camera by
 * pressing edge handles. The cameraId constructor inflates the layout, sets up the application's
 * shared window LayoutParams and registers a broadcast receiver. show then adds the view to the
 * WindowManager at the saved position and the full screen width. Edge-handle presses send PTZ
 * commands through the PlaybackController given to setController, and lifting the finger sends
 * stop. The window is removed by the close button or by a FloatingService broadcast, and both
 * paths reset FloatLauncher.
 */
package com.garsatec.phonehome.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.krislq.floating.service.FloatingService;
import com.garsatec.phonehome.AppApplication;
import com.garsatec.phonehome.R;
import com.garsatec.phonehome.common.PreferencesHelper;
import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.dvr.PlaybackController;
import com.garsatec.phonehome.dvr.PlayerCommand;
import com.garsatec.phonehome.ui.FloatLauncher;

public class FloatVideoView extends RelativeLayout implements WheelChangeListener {
	View contentView;
	private View topDragHandle;
	private View bottomDragHandle;
	private View leftDragHandle;
	private View rightDragHandle;
    private View closeButton;
    private TextView ptzLabelA;
    private TextView ptzLabelB;
    private LinearLayout controlBar;
    VideoView videoView;
    /**
     * offsetX and offsetY hold the touch point inside the view at drag start, and rawX and rawY
     * hold the latest screen point; updatePosition combines them.
     */
    float offsetX, offsetY, rawX, rawY;
    boolean dragging = false;

    WindowManager windowManager;
    WindowManager.LayoutParams layoutParams;
    PlaybackController controller;
    /**
     * Camera number sent with every PTZ command; camera 1 gets a different stop sequence.
     */
    byte cameraId;
    private Context context;
    
	private BroadcastReceiver receiver;
    
	/**
	 * Removes the overlay when FloatingService broadcasts its action. Unlike close, this path
	 * neither stops the controller nor notifies the application.
	 */
	class FloatServiceReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (FloatingService.BROADCAST_ACTION.equals(action)) {
				FloatLauncher.reset();
				windowManager.removeView(FloatVideoView.this);
			}
		}
	}
	
	/**
	 * The receiver registered here is unregistered in onDetachedFromWindow through the same
	 * context.
	 */
	public FloatVideoView(Context context,byte cameraId) {
		// The three-argument constructor builds the views and listeners first, so cameraId and the
		// receiver are set afterwards.
		this(context, null, 0);
		this.context = context;
		this.cameraId = cameraId;
		// registerReceiver
		this.receiver = new FloatServiceReceiver();
		IntentFilter intentFilter = new IntentFilter();
	    intentFilter.addAction(FloatingService.BROADCAST_ACTION);
	    this.context.registerReceiver(receiver, intentFilter);
	}
	
	public FloatVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Inflating with this as root and attach set to true puts the layout's children inside
		// this RelativeLayout, so the findViewById calls below find them.
		this.contentView = LayoutInflater.from(context).inflate(R.layout.float_video_view, this, true);


		this.topDragHandle = findViewById(R.id.top_drag_handle);
		this.bottomDragHandle = findViewById(R.id.bottom_drag_handle);
		this.leftDragHandle = findViewById(R.id.left_drag_handle);
		this.rightDragHandle = findViewById(R.id.right_drag_handle);
		this.closeButton = findViewById(R.id.stop_button);
		this.ptzLabelA = (TextView) findViewById(R.id.ptz_left);
		this.ptzLabelB = (TextView) findViewById(R.id.ptz_right);
		this.videoView = (VideoView) findViewById(R.id.float_videoview);
		this.controlBar = (LinearLayout) findViewById(R.id.control_bar_panel);
		
		// The video view calls onValueChanged after its first drawn frame, and that call hides the
		// control bar.
		videoView.setListener(this);
		
		this.topDragHandle.setOnTouchListener(dragTouchListener);
		this.bottomDragHandle.setOnTouchListener(dragTouchListener);
		this.leftDragHandle.setOnTouchListener(dragTouchListener);
		this.rightDragHandle.setOnTouchListener(dragTouchListener);
		
		this.closeButton.setOnClickListener(stopClickListener);
		this.ptzLabelA.setOnClickListener(ptzClickListener);
		this.ptzLabelB.setOnClickListener(ptzClickListener);
		this.videoView.setOnTouchListener(new FloatDragListener(this));
		
		this.windowManager = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // The LayoutParams object comes from the application and is changed in place here, so
        // every holder of that same object sees these values.
        this.layoutParams = ((AppApplication) getContext().getApplicationContext()).getLayoutParams();
        // TYPE_PHONE places the view in a system overlay window. NOT_TOUCH_MODAL passes touches
        // outside it to the windows behind, and NOT_FOCUSABLE keeps key input away from it.
        layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		layoutParams.format = PixelFormat.RGBA_8888;
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		
		// The last window position is read from preferences and truncated to whole pixels.
		float x = PreferencesHelper.getFloat(getContext(), "float_video_x");
		float y = PreferencesHelper.getFloat(getContext(), "float_video_y");
		
		layoutParams.x = (int) x;
		layoutParams.y = (int) y;
		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
	}
	
	private OnClickListener stopClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			closeAndNotify();
		}
	};
	
	/**
	 * Unlike close, this also tells the application that the floating view went away.
	 */
	void closeAndNotify() {
		close();
		((AppApplication) getContext().getApplicationContext()).onFloatViewClosed();
	}
	
	/**
	 * setController must have been called first. Playback is stopped before the window is removed
	 * from the WindowManager.
	 */
	final void close(){
    	controller.stopRunning();
    	FloatLauncher.reset();
    	windowManager.removeView(FloatVideoView.this);
	}
	
	/**
	 * Direction commands use the controller without a null check, so a controller must be set
	 * before any handle is pressed.
	 */
	void ptzUp() {
		controller.sendPtzCommand(cameraId, PlayerCommand.PTZ_UP, "up");
	}
	
	void ptzDown() {
		controller.sendPtzCommand(cameraId, PlayerCommand.PTZ_DOWN, "down");
	}
	
	void ptzLeft() {
		controller.sendPtzCommand(cameraId, PlayerCommand.PTZ_LEFT, "left");
	}
	
	void ptzRight() {
		controller.sendPtzCommand(cameraId, PlayerCommand.PTZ_RIGHT, "right");
	}
	
	/**
	 * Does nothing until a controller is set. Camera 1 returns after a single stop command.
	 */
	void ptzStop() {
		if (controller != null) {
			if (1 != cameraId) {
				// other cameras get the stop command three times
				for (int count = 0; count < 3; count++) {
					controller.sendPtzCommand(cameraId, PlayerCommand.PTZ_STOP, "stop");
				}
				return;
			}
			controller.sendPtzCommand(cameraId, PlayerCommand.PTZ_STOP, "stop");
		}
	}
	
	private void finishDrag() {
		dragging = false;
	}
	
	void updatePosition() {
		// Keeps the grabbed point under the finger: the window corner is the screen touch point
		// minus the touch offset inside the view. For example, a view grabbed at (40, 30) and
		// moved to (300, 500) gets its corner at (260, 470).
		layoutParams.x = (int) (rawX - offsetX);
		layoutParams.y = (int) (rawY - offsetY);
		Log.d("float", "the position x is:    " + layoutParams.x + "------    " + contentView.getWidth()
				+ " the width of videoview is:   " + videoView.getWidth());
		windowManager.updateViewLayout(FloatVideoView.this, layoutParams);
	}
    
    /**
     * A press on one of the four edge handles starts motion in that direction, and lifting the
     * finger sends stop. Returning true keeps the up event coming to this listener.
     */
    private OnTouchListener dragTouchListener = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (v == topDragHandle) {
						ptzUp();
					} else if (v == bottomDragHandle) {
						ptzDown();
					} else if (v == leftDragHandle) {
						ptzLeft();
					} else if (v == rightDragHandle) {
						ptzRight();
					}
					break;
				case MotionEvent.ACTION_UP:
					ptzStop();
					break;
			}
			return true;
		}
    };
    
    private OnClickListener ptzClickListener = new OnClickListener() {
    	// One flag is shared by both labels, so a click on either label swaps both of them between
    	// the two text pairs and flips the state for the next click.
    	private boolean status = true;
		@Override
		public void onClick(View v) {
			TextView tv = (TextView) v;
			if((R.id.ptz_left == tv.getId()) && status){
				((TextView)v).setText("放大");
				ptzLabelB.setText("缩小");
			}else if((R.id.ptz_left == tv.getId()) && !status){
				((TextView)v).setText("左转");
				ptzLabelB.setText("右转");
			}else if((R.id.ptz_right == tv.getId()) && status){
				((TextView)v).setText("缩小");
				ptzLabelA.setText("放大");
			}else if((R.id.ptz_right == tv.getId()) && !status){
				((TextView)v).setText("右转");
				ptzLabelA.setText("左转");
			}
			status = !status;
		}
    };
    
    /**
     * Records the touch offset on down and moves the window on each move until the finger lifts.
     */
    private OnTouchListener videoTouchListener = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					dragging = true;
					offsetX = event.getX();
					offsetY = event.getY();
					break;
				case MotionEvent.ACTION_MOVE:
					if (dragging) {
						rawX = event.getRawX();
						rawY = event.getRawY();
						updatePosition();
					}
					break;
				case MotionEvent.ACTION_UP:
					finishDrag();
					break;
			}
			return true;
		}
	};
	
	
    public final VideoView getVideoView() {
		return videoView;
	}

	public final void setController(PlaybackController controller) {
		this.controller = controller;
	}

	public final void show() {
		// Full width mode sizes the video to the screen width, which matches the window width set
		// next. The view must be added here before updateViewLayout in updatePosition can move it.
		videoView.setFitMode(VideoView.FULL_WIDTH); // 全宽模式
		layoutParams.width = AppConfig.screenWidth;
		windowManager.addView(FloatVideoView.this, layoutParams);
	}

	/**
	 * The video view calls this once, after its first frame is drawn.
	 */
	@Override public final void onValueChanged() {
    	this.controlBar.setVisibility(View.GONE);
	}
    
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// unregisterReceiver
		this.context.unregisterReceiver(this.receiver);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Raises the minimum width to the video view's width from the last layout, which takes
		// effect on the next measure pass.
		setMinimumWidth(videoView.getWidth());
	}
	
}
