/*
 * Draws a rotary dial from three drawables, a background, a centred knob and a hand, and turns the
 * hand to follow the finger. Touch events set the angle and the redraw flag, then invalidate.
 * onDraw consumes the flag to recompute drawable bounds around the view centre, and it also stores
 * that centre for the next touch. When the finger lifts, a message with what 1 goes to the handler
 * given to setHandler, so the owner can read getAngle once the user lets go.
 */
package com.garsatec.phonehome.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garsatec.phonehome.R;

public class DialView extends View implements View.OnTouchListener {

	/**
	 * Starts true so the first draw sets the drawable bounds; each draw that uses it clears it.
	 */
	private boolean redraw = true;
	private Handler handler;
	private Drawable backgroundDrawable;
	private Drawable handDrawable;
	private Drawable knobDrawable;
	/**
	 * Radians in the range (0, 2π], set only from touches.
	 */
	private double angle;
	/**
	 * Saved in onDraw and used by onTouch as the pivot for the finger angle, so touches before the
	 * first draw measure from 0,0.
	 */
	private int centerX, centerY;

	/** Pi constant. */
	public static final double M_PI = 3.14159265358979323846;
	
	private int handleWidth;
	private int handleHeight;

	public DialView(Context context) {
		this(context, null);
	}

	public DialView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DialView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		int[] attrSet = R.styleable.DialView;
		// Indexes 0, 1 and 2 below follow the order of the DialView styleable attributes. The hand
		// drawable must be set, because its size is read right away.
		TypedArray a = context.obtainStyledAttributes(attrs, attrSet, defStyle, 0);
		
		backgroundDrawable = a.getDrawable(0);
		handDrawable = a.getDrawable(1);
		knobDrawable = a.getDrawable(2);
		a.recycle();

		handleHeight = handDrawable.getIntrinsicHeight();
		handleWidth = handDrawable.getIntrinsicWidth();

		this.setOnTouchListener(this);
	}

	public final double getAngle() {
		return angle;
	}

	public final void setHandler(Handler handler) {
		this.handler = handler;
	}
	
	public final void setKnobPressed(boolean pressed) {
		Resources resources = getContext().getResources();
		if(pressed) {
			this.knobDrawable = resources.getDrawable(R.drawable.gauge_knob_sel);
		} else {
			this.knobDrawable = resources.getDrawable(R.drawable.gauge_knob_unsel);
		}
		// Both steps take effect in the next onDraw, which runs later on the UI thread, so setting
		// the flag after invalidate still works; the flag gives the newly loaded knob its bounds.
		this.invalidate();
		this.redraw = true;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Taken before any save, so the final restoreToCount undoes both the optional scale and
		// the rotation at once.
		final int saveCount = canvas.getSaveCount();
		
		// bounds are recomputed only on the pass that consumes the redraw flag
		final boolean needRedraw = redraw;
		if (needRedraw) {
			redraw = false;
		}
		final int winWidth = getRight() - getLeft();
		final int winHeight = getBottom() - getTop();
		final int cx = winWidth / 2;
		final int cy = winHeight / 2;
		centerX = cx;
		centerY = cy;

		final Drawable background = backgroundDrawable;
		final int bgWidth = background.getIntrinsicWidth();
		final int bgHeight = background.getIntrinsicHeight();
		
		// Shrinks the whole dial about the centre by the tighter ratio when the view is smaller
		// than the background. For example, a 300 by 300 background in a 150 by 200 view gives
		// min(0.5, 0.67) = 0.5.
		if (winWidth < bgWidth || winHeight < bgHeight) {
			float scale = Math.min((float) winWidth / (float) bgWidth,
					(float) winHeight / (float) bgHeight);
			canvas.save();
			canvas.scale(scale, scale, cx, cy);
		}

		if (needRedraw)	background.setBounds(cx - bgWidth / 2,
					cy - bgHeight / 2,
					cx + bgWidth / 2,
					cy + bgHeight / 2);
		background.draw(canvas);
		
		final Drawable knob = knobDrawable;
		if (needRedraw) {
			final int knobWidth = knob.getIntrinsicWidth();
			final int knobHeight = knob.getIntrinsicHeight();
			knob.setBounds(cx - knobWidth / 2, cy - knobHeight / 2, cx
					+ knobWidth / 2, cy + knobHeight / 2);
		}
		knob.draw(canvas);
		
		canvas.save();
		// Converts radians to degrees as angle/(2π)·360. The hand is laid out pointing left, so 2π
		// (finger left of centre) leaves it there, and π (finger right of centre) turns it 180
		// degrees to point right.
		canvas.rotate((float) (this.angle / (2.0 * M_PI)) * 360.0f, cx, cy);

		final Drawable hand = handDrawable;
		if (needRedraw) {
			final int handWidth = hand.getIntrinsicWidth();
			final int handHeight = hand.getIntrinsicHeight();
			// The right edge sits on the centre, so at zero rotation the hand extends leftward
			// from the pivot.
			hand.setBounds(cx - handWidth, cy - handHeight / 2, cx, cy + handHeight / 2);
		}
		hand.draw(canvas);
		
        // Undoes the rotation and, when the dial was shrunk, the scale too.
        canvas.restoreToCount(saveCount);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Get parent space provided to us
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// The view is sized by the hand drawable. A 200 by 100 hand under AT_MOST 150 by 400 gives
		// widthScale 0.75 and heightScale 1, so both sides use 0.75 and the view asks for 150 by
		// 75 before resolveSize.
		float widthScale, heightScale;

		widthScale = 1f;
		// Scales down only when the parent imposes a limit smaller than the hand; UNSPECIFIED
		// keeps the natural size.
		if ((widthMode != MeasureSpec.UNSPECIFIED)
				&& (widthSize < handleWidth) ) {
			widthScale = (float) widthSize / handleWidth;
		}

		heightScale = 1f;
		if ((heightMode != MeasureSpec.UNSPECIFIED)
				&& (heightSize < handleHeight) ) {
			heightScale = (float) heightSize / handleHeight;
		}

		// Chose smallest of two.
		float scale = Math.min(widthScale, heightScale);
		
		// set the size of this view
		setMeasuredDimension(
			resolveSize((int) (scale * handleWidth), widthMeasureSpec),
			resolveSize((int) (scale * handleHeight), heightMeasureSpec));
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			int x, y;
			x = (int) event.getX();
			y = (int) event.getY();
	
			// atan2 returns (-π, π] with screen y growing downward, and adding π shifts it to (0,
			// 2π] so the left-pointing hand faces the touch. For example, a touch straight below
			// the centre gives 3π/2, a 270 degree turn that points the hand down.
			angle = (float) Math.atan2((double) y - centerY, (double) x - centerX) + M_PI;
	
			redraw = true;
			this.invalidate();
			break;
		// Sends only when a handler has been set; by this point the angle already holds its final
		// value from the last move.
		case MotionEvent.ACTION_UP:
			if (handler != null)
				handler.sendMessage(handler.obtainMessage(1));
			break;
		case MotionEvent.ACTION_CANCEL:
		default:
			break;
		}
		// Consuming every event keeps the move and up events of the gesture coming to this
		// listener.
		return true;
	}
}
