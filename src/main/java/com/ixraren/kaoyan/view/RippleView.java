/*
 * Draws a touch ripple over a TextView. onTouchEvent records the press point and start time, and
 * onDraw grows a translucent white circle from there, redrawing every frame until DURATION has
 * passed.
 */
package com.ixraren.kaoyan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A clickable word that shows a ripple, a circle growing from the touch point, when touched.
 */
public class RippleView extends TextView {

	private static final int DURATION = 400;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float rippleX;
	private float rippleY;
	/**
	 * A value of -1 means no ripple is running; onDraw sets it back to -1 when a ripple ends.
	 */
	private long rippleStart = -1;

	public RippleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0x66FFFFFF);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			rippleX = event.getX();
			rippleY = event.getY();
			rippleStart = SystemClock.uptimeMillis();
			invalidate();
		}
		// Passing every event on keeps the base view's click handling.
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (rippleStart < 0) {
			return;
		}
		float progress = (SystemClock.uptimeMillis() - rippleStart) / (float) DURATION;
		if (progress >= 1) {
			rippleStart = -1;
			return;
		}
		// The radius grows linearly toward the larger side: 200 ms into 400 on a 300x100 view
		// gives 0.5 * 300 = 150.
		canvas.drawCircle(rippleX, rippleY, progress * Math.max(getWidth(), getHeight()), paint);
		// This request for another draw is what drives the animation; no separate timer exists.
		invalidate();
	}
}
