/*
 * Displays bitmap frames passed to setSourceBitmap, scaled to one of three fit modes that also set
 * the measured size from AppConfig's screen dimensions. A scaled copy of the current frame is
 * cached until a new frame or mode discards it, and onDraw then rebuilds it with the current
 * matrix. The frame fields are guarded by the object lock, since setSourceBitmap posts its redraw
 * and may run off the UI thread. A WheelChangeListener is told once, after the first frame is
 * drawn.
 */
package com.garsatec.phonehome.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.garsatec.phonehome.common.PreferencesHelper;
import com.garsatec.phonehome.config.AppConfig;

public class VideoView extends View{

	public static final int FULL_WIDTH = 2;	// full width
	public static final int HALF_WIDTH = 1;		// half width
	public static final int FULL_SCREEN = 3;		// full screen
	
	private int fitMode = FULL_WIDTH;		// full width
	private byte mode = 0;
	private Bitmap sourceBitmap,scaledBitmap;		// 显示的图
	private Matrix matrix = new Matrix();
	/**
	 * Set when the fit mode changes so that onDraw rebuilds the matrix before making the next
	 * scaled copy.
	 */
	private boolean matrixDirty = true;
	/**
	 * True while onDraw holds the lock; setSourceBitmap discards the scaled copy only when this is
	 * false.
	 */
	private boolean drawing = true;
	private int sourceWidth = 0;
	private int sourceHeight = 0;
    private Paint paint;
    
    private WheelChangeListener listener;
    
    /**
     * Cleared after the listener's single call, so later frames do not call it again.
     */
    private boolean notifyPending = true;
    
    public final Bitmap getSourceBitmap() {
		return this.sourceBitmap;
	}
    
	public final void setMode(byte mode) {
		this.mode = mode;
	}
    
    public final synchronized void setFitMode(int fitMode){
    	this.fitMode = fitMode;
    	matrixDirty = true;
    	// The cached copy has the old scale; the size changes with the mode.
    	scaledBitmap = null;
    	// onMeasure sizes the view by fit mode, so a layout pass is requested along with the
    	// redraw.
    	requestLayout();
    	invalidate();
    }
    
    public final synchronized void setSourceBitmap(Bitmap sourceBitmap) {		
		this.sourceBitmap = sourceBitmap;
		
		if (sourceWidth == 0 && sourceHeight == 0) {
			sourceWidth = this.sourceBitmap.getWidth();
			sourceHeight = this.sourceBitmap.getHeight();
		}

		// onDraw holds the same lock, so the cached copy is never recycled while it is drawn.
		if(!drawing && this.scaledBitmap != null){
			Bitmap temp = this.scaledBitmap;
			this.scaledBitmap = null;
			temp.recycle();
		}

		// postInvalidate lets callers on other threads schedule a redraw.
		this.postInvalidate();
	}
    
    public VideoView(Context context) {
		this(context, null);
	}
    
	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	    paint.setFilterBitmap(true);
	    paint.setStyle(Paint.Style.FILL);
	    
	    // 验证屏幕分辨率
		int defaultScreenWidthValue = 480;
		int defaultScreenHeightValue = 800;
		// When AppConfig still holds 480 by 800, the stored width and height replace those values,
		// each falling back to its current value.
		if(defaultScreenWidthValue == AppConfig.screenWidth 
				&& defaultScreenHeightValue == AppConfig.screenHeight){
			AppConfig.screenWidth = PreferencesHelper.getInt(context, AppConfig.widthKey, AppConfig.screenWidth);
			AppConfig.screenHeight = PreferencesHelper.getInt(context, AppConfig.heightKey, AppConfig.screenHeight);
		}
	}
	
	public final void setListener(WheelChangeListener listener) {
		this.listener = listener;
	}
	
	/**
	 * 全宽显示
	 */
	public final void expand(){
		// Only half width switches; full screen mode is left as it is.
		if(HALF_WIDTH == fitMode){ 
			this.setFitMode(FULL_WIDTH);
		}
	}
	
	/**
	 * 缩小
	 */
	public final void shrink(){
		if(FULL_WIDTH == fitMode){ 
			this.setFitMode(HALF_WIDTH);
		}
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		Log.d("ControlPanel", "VideoView---onAttachedToWindow()");
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// 回收资源
		if(null != sourceBitmap){
			// The lock keeps recycling from overlapping a draw or a frame swap. The check is
			// repeated inside because the field can change before the lock is taken.
			synchronized (this) {
				if ((null != sourceBitmap) && !sourceBitmap.isRecycled()) {
					sourceBitmap.recycle();
					sourceBitmap = null;
				}
				if ((null != scaledBitmap) && !scaledBitmap.isRecycled()) {
					scaledBitmap.recycle();
					scaledBitmap = null;
				}
			}
		}
		Log.d("ControlPanel", "VideoView---onDetachedFromWindow()");
	}
	
	@Override
	protected void onDraw(Canvas canvas){
		super.onDraw(canvas);
		
		if (sourceBitmap != null) {
			synchronized (this) {
				// A new scaled copy is built only when none is cached, which means after a new
				// frame or a mode change.
				drawing = true;

				// 没有缩放的图
				if (scaledBitmap == null && sourceBitmap != null) {
					// recompute the matrix after the fit mode changed
					if (matrixDirty) {
						matrix.reset();
						float scale = 1.0f;
						switch (fitMode) {
							case VideoView.FULL_WIDTH:// 全宽显示
								// For a 720 pixel screen and a 640 by 480 frame, full width gives
								// 1.125 and half width gives 360/640 = 0.5625. Full screen rotates
								// 90 degrees and scales by 720/480 = 1.5, so the turned frame
								// becomes 720 by 960.
								scale = (float) AppConfig.screenWidth / (float) sourceBitmap.getWidth();
								break;
							case VideoView.HALF_WIDTH:// 半宽显示
								scale = (float) (AppConfig.screenWidth >> 1) / (float) sourceBitmap.getWidth();
								break;
							case VideoView.FULL_SCREEN:
								scale = (float) AppConfig.screenWidth / (float) sourceBitmap.getHeight();
								matrix.postRotate(90);
								break;
						}
						matrix.postScale(scale, scale);
						matrixDirty = false;
					}
					// 按照缩放比例显示
					scaledBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(),
								sourceBitmap.getHeight(), matrix, true);
				}

				// The copy stays cached for later draws until setSourceBitmap or setFitMode drops
				// it.
				canvas.drawBitmap(scaledBitmap, 0, 0, paint);
				// notify the listener once, after the first frame is drawn
				if (listener != null && notifyPending) {
					listener.onValueChanged();
					notifyPending = false;
				}
				drawing = false;
			}
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = 0;
		int height = 0;

		// Both width modes make the height three quarters of the width: 720 gives 720 by 540, and
		// half width gives 360 by 270. Full screen uses the whole screen, and any other mode
		// measures 0 by 0.
		switch (fitMode) {
			case VideoView.HALF_WIDTH:
				width = (AppConfig.screenWidth >> 1);
				height = (int) (width * 3 / 4);	//根据比例需要*3/4才等于宽度
				break;
			case VideoView.FULL_WIDTH:
				width = AppConfig.screenWidth;
				height = (int) (width * 3 / 4);	//根据比例需要*3/4才等于宽度
				break;
			case VideoView.FULL_SCREEN:
				width = AppConfig.screenWidth;
				height = AppConfig.screenHeight;
				break;
		}

		setMeasuredDimension(width, height);
	}
	
}
