/*
 * Turns one-finger touches into an ordered list of dot indexes, and draws the grid, the joined
 * lines and a line to the finger. onTouchEvent resets the list on down, joins dots on each move
 * and hands a copy of the list to the PatternCallback on up. Historical points are joined first on
 * each move, so a fast swipe misses no dot. setDisplayStatus switches the joined dots and lines
 * between the correct and wrong colours, and clearPattern empties the list.
 */
package com.garsatec.phonehome.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3 x 3 grid of dots on which a lock pattern is drawn with one finger. The dots joined are
 * reported as row * 3 + column; a dot passed over between two joined ones is joined too.
 */
public class LockPatternView extends View {
	private static final int DOT_IDLE = 0xFF9E9E9E;
	private static final int DOT_CORRECT = 0xFF2E7D32;
	private static final int DOT_WRONG = 0xFFC62828;

	private final List<Integer> pattern = new ArrayList<Integer>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private PatternCallback callback;
	/**
	 * clearPattern resets this to Correct, so each new drawing starts in the correct colour.
	 */
	private PatternStatus status = PatternStatus.Correct;
	/**
	 * True between a down and its up; moves outside that span join no dots.
	 */
	private boolean drawing;
	private float fingerX, fingerY;

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPatternListener(PatternCallback callback) {
		this.callback = callback;
	}

	public void clearPattern() {
		pattern.clear();
		status = PatternStatus.Correct;
		drawing = false;
		invalidate();
	}

	public void setDisplayStatus(PatternStatus status) {
		this.status = status;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A disabled view takes no touches and keeps its current pattern on screen.
		if (!isEnabled()) {
			return false;
		}
		fingerX = event.getX();
		fingerY = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Every new touch starts from an empty pattern, so a second drawing never extends the
			// first.
			clearPattern();
			drawing = true;
			joinDotAt(fingerX, fingerY);
			break;
		case MotionEvent.ACTION_MOVE:
			// Historical points are the positions batched since the last event; without them a
			// quick swipe could jump past a dot.
			for (int i = 0; drawing && i < event.getHistorySize(); i++) {
				joinDotAt(event.getHistoricalX(i), event.getHistoricalY(i));
			}
			if (drawing) {
				joinDotAt(fingerX, fingerY);
			}
			break;
		case MotionEvent.ACTION_UP:
			// A touch that joined no dot reports nothing.
			boolean ended = drawing && !pattern.isEmpty();
			drawing = false;
			if (ended && callback != null) {
				// A copy, so the listener can keep it while the view is cleared for the next
				// drawing.
				callback.onPatternDrawn(new ArrayList<Integer>(pattern));
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			clearPattern();
			break;
		}
		invalidate();
		// Returning true keeps the view receiving the rest of the gesture.
		return true;
	}

	/** Joins the dot under (x, y), if any and not joined yet, after the one between it and the last. */
	private void joinDotAt(float x, float y) {
		// With width 300 a column is 100 px wide with centres at 50, 150 and 250, and a touch
		// counts only within 30 px (width / 10) of a centre: x = 120 hits column 1, while x = 110
		// hits nothing.
		int column = (int) (x * 3 / getWidth());
		int row = (int) (y * 3 / getHeight());
		if (column < 0 || column > 2 || row < 0 || row > 2
				|| Math.abs(x - centerX(column)) > getWidth() / 10f
				|| Math.abs(y - centerY(row)) > getHeight() / 10f) {
			return;
		}
		int dot = row * 3 + column;
		if (pattern.contains(dot)) {
			return;
		}
		// onPatternReset fires at the first joined dot, not on the down itself.
		if (pattern.isEmpty() && callback != null) {
			callback.onPatternReset();
		}
		if (!pattern.isEmpty()) {
			int last = pattern.get(pattern.size() - 1);
			int middle = (last + dot) / 2;
			// When both the row sum and the column sum are even, the two dots lie two apart on
			// each axis where they differ, so the dot between them has the average index: 0 to 2
			// adds 1, 0 to 8 adds 4, 1 to 7 adds 4, and 0 to 1 adds nothing.
			if ((last / 3 + row) % 2 == 0 && (last % 3 + column) % 2 == 0 && !pattern.contains(middle)) {
				pattern.add(middle);
			}
		}
		pattern.add(dot);
	}

	private float centerX(int column) {
		return getWidth() * (2 * column + 1) / 6f;
	}

	private float centerY(int row) {
		return getHeight() * (2 * row + 1) / 6f;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The radius scales with the smaller side, and lines are half a radius thick.
		float radius = Math.min(getWidth(), getHeight()) / 14f;
		int joined = status == PatternStatus.Wrong ? DOT_WRONG : DOT_CORRECT;
		paint.setStrokeWidth(radius / 2);
		paint.setColor(joined);
		for (int i = 1; i < pattern.size(); i++) {
			int from = pattern.get(i - 1);
			int to = pattern.get(i);
			canvas.drawLine(centerX(from % 3), centerY(from / 3), centerX(to % 3), centerY(to / 3), paint);
		}
		// While the finger is down, a line follows it from the last joined dot.
		if (drawing && !pattern.isEmpty()) {
			int last = pattern.get(pattern.size() - 1);
			canvas.drawLine(centerX(last % 3), centerY(last / 3), fingerX, fingerY, paint);
		}
		for (int dot = 0; dot < 9; dot++) {
			paint.setColor(pattern.contains(dot) ? joined : DOT_IDLE);
			canvas.drawCircle(centerX(dot % 3), centerY(dot / 3), radius, paint);
		}
	}
}
