/*
 * A vertical slide control in which a handle bitmap rides over a top image, and the image shows
 * only above the handle. Everything is drawn into an offscreen buffer, and onDraw copies that
 * buffer to the screen. Releasing after an upward slide sends and stores status 2 and puts the
 * handle at the top; any other release sends and stores 1 and puts it at the bottom. setRecordId
 * loads the stored status so the next measure restores the handle, and the fourth byte of the
 * five-byte command buffer carries the status.
 */
package com.garsatec.phonehome.view;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.control.ControlSender;
import com.garsatec.phonehome.db.DeviceColumns;

public class MovingView extends View {
	private Canvas canvas;
	private Bitmap handleBitmap, topBitmap, buffer;
	/**
	 * currentY is the handle centre, clamped between minY and viewHeight; touchStartY is where the
	 * gesture began.
	 */
	private int currentY, touchStartY, minY;
	private int handleWidth, handleHeight;
	private int viewWidth, viewHeight;
	
	private Rect clipRect;
	
	private boolean restoreEnabled = false;
	/**
	 * 1 restores the handle at the bottom and 2 at the top; onMeasure reads it only when
	 * restoreEnabled is set.
	 */
	private byte restoreMode;
	
	private boolean swipedUp = false;
	
	private int recordId;
	
    private Context context;
	private byte[] commandBuffer = new byte[5];
	
	public MovingView(Context context) {
		super(context);
	}

	public MovingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context,attrs);
	}

	public MovingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context,attrs);
	}
	
	/**
	 * The bitmaps come only from XML attributes and must be BitmapDrawables, since they are cast.
	 * minY defaults to 10 pixels.
	 */
	private void initAttributes(Context context,AttributeSet attrs){
		this.context = context;
		if(attrs!=null){
			int[] attrSet = R.styleable.MovingView;
			TypedArray a = context.obtainStyledAttributes(attrs, attrSet);
			Drawable top = a.getDrawable(0);
			Drawable handle = a.getDrawable(1);
			this.minY = (int)a.getDimension(2, 10);
			a.recycle();
			
			topBitmap = ((BitmapDrawable)top).getBitmap();
			handleBitmap = ((BitmapDrawable)handle).getBitmap();
			
			// minY is at least half the handle height, so a handle centred on minY never reaches
			// above the top edge. For example, a 60 pixel handle raises a minY of 10 to 30.
			int shrinkSize = handleBitmap.getHeight() >> 1;
			if(this.minY < shrinkSize){
				this.minY = shrinkSize;
			}
		}
	}
	
	/**
	 * 
	 * @param y 中心分解坐标
	 */
    private void drawFrame(int y) {
    	if (canvas == null)
    		return;
    	
    	// Clears the whole buffer to transparent so no earlier handle or image remains under the
    	// new frame.
    	canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    	// Only the rows above y of the top image are copied, so the image shrinks as the handle
    	// rises.
    	clipRect = new Rect(0, 0, viewWidth, y);
    	canvas.drawBitmap(topBitmap, clipRect, clipRect, null);

    	// Shift binds more loosely than minus, so this is (viewWidth - handleWidth) / 2. A 300
    	// wide view and a 100 wide handle give 100, which centres the handle; clipY centres it
    	// vertically on y.
    	int clipX = viewWidth - handleWidth >> 1;
    	int clipY = y - (handleHeight >> 1);
    	canvas.drawBitmap(handleBitmap, clipX, clipY, null);

    	// onDraw only copies the buffer, so the view must be invalidated for the new frame to
    	// appear.
    	this.invalidate();
    }
    
    private void saveStatus(int status){
		ContentValues values = new ContentValues();
		values.put("elestatus", status);
		ContentResolver contentResolver = context.getContentResolver();
		Uri uri = DeviceColumns.CONTENT_URI;
		// Writes the status into the device row whose _id matches recordId.
		contentResolver.update(uri, values,("_id=" + recordId), null);
    }
    
    private byte queryStatus(){
		Uri uri = DeviceColumns.CONTENT_URI;
		byte elestatus = 0;
		ContentResolver contentResolver = context.getContentResolver();
		// Reads column 5 of the matching row as the status; if an SQLException is caught, the
		// result stays 0.
		Cursor cursor = contentResolver.query(uri, null,("_id=" + recordId), null, null);
		try{
			cursor.moveToFirst();
    		elestatus = (byte)cursor.getInt(5);
		}catch(SQLException e){
			e.printStackTrace();
		}finally{
			cursor.close();
		}
		return elestatus;
    }
    
    // byte 3 of the command buffer carries the status
    public final void sendStop() {
		this.commandBuffer[3] = 0;
		ControlSender.sendElectric(context, commandBuffer);
	}
    
	public final void setRestoreMode(byte restoreMode) {
		this.restoreEnabled = true; // 恢复面板
		// Any value other than 1, including 0, becomes 2, the top position.
		if(0x01 == restoreMode){
			this.restoreMode = restoreMode;
		}else{
			this.restoreMode = 0x02;
		}
	}
	
	public final void setRecordId(int recordId) {
		this.recordId = recordId;
		// Loads the saved status of this row so the next measure restores the handle position.
		setRestoreMode(queryStatus());
	}
	
	public final void setCommandBuffer(byte[] buffer) {
		if(buffer!=null && commandBuffer.length == 5)
			this.commandBuffer = buffer;
	}
	
	/**
	 * The stored status is read back from the same buffer byte that was just sent. If the view has
	 * not been measured yet, the draw call does nothing.
	 */
	public final void confirmUnlock() {
		this.commandBuffer[3] = 2;
		ControlSender.sendElectric(context, commandBuffer);
		saveStatus(commandBuffer[3]);
		this.drawTop();
	}
	
	public final void cancelUnlock() {
		this.commandBuffer[3] = 1;
		ControlSender.sendElectric(context, commandBuffer);
		saveStatus(commandBuffer[3]);
		this.drawBottom();
	}
	
    // 重设图像
    public final void resetImage() {
		this.topBitmap = ((BitmapDrawable) super.getResources().getDrawable(R.drawable.locked)).getBitmap();
		invalidate();
	}
	
	public final void drawTop() {
		drawFrame(minY);
	}
	
	public final void drawBottom() {
		drawFrame(viewHeight);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(buffer, 0.0f, 0.0f, null);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The view takes the top image's size plus half a handle height, so a handle centred on
		// the bottom edge still fits. The buffer and its canvas are rebuilt on every measure.
		viewWidth = topBitmap.getWidth();
		viewHeight = topBitmap.getHeight();
		handleWidth = handleBitmap.getWidth();
		handleHeight = handleBitmap.getHeight();
		
		buffer = Bitmap.createBitmap(viewWidth, viewHeight + (handleHeight >> 1), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(buffer);
		
		// Without a restored state, the top image is drawn in full with the handle centred on its
		// bottom edge.
		if(restoreEnabled){
			switch(restoreMode){
				case 1:
					this.drawBottom();
					break;
				case 2:
					this.drawTop();
					break;
				default:
					break;
			}
		}else{
			canvas.drawBitmap(topBitmap, 0.0f, 0.0f, null);
	    	canvas.drawBitmap(handleBitmap, viewWidth - handleWidth >> 1, 
	    			viewHeight - (handleHeight >> 1), null);
	    	clipRect = new Rect(0, 0, viewWidth, viewHeight);
		}
		
		setMeasuredDimension(viewWidth, viewHeight + (handleHeight >> 1));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchStartY = (int) event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			int y = (int) event.getY();
			currentY = y;

			// Clamps the handle centre to the range from minY to viewHeight.
			if (currentY > viewHeight)
				currentY = viewHeight;
			if (currentY < minY)
				currentY = minY;

			// The direction is judged against the down position; a move back to exactly the start
			// keeps the last direction.
			if(y > touchStartY){
				swipedUp = false;
			}else if(y < touchStartY){
				swipedUp = true;
			}
			
			drawFrame(currentY);
			break;
		case MotionEvent.ACTION_UP:
			// A gesture with no move keeps swipedUp from the previous gesture. After handling,
			// control falls through to default.
			if(swipedUp){
				this.confirmUnlock();
			}else{
				this.cancelUnlock();
			}
		default:
			break;
		}
		return true;
	}
}
