package com.ixraren.kaoyan.view;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import java.util.Random;

/**
 * A floating text: once laid out over the screen it drifts at a random height from the right edge
 * to past the left edge, then removes itself from its parent.
 */
public class BarrageView extends TextView {

	public static final int DURATION = 5000;
	private static final Random RANDOM = new Random();

	public BarrageView(Context context) {
		super(context);
		setSingleLine();
		setTextSize(20);
		setTextColor(Color.WHITE);
		setShadowLayer(2, 1, 1, Color.BLACK);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (oldw != 0) {
			return;
		}
		setTranslationY(RANDOM.nextInt(Math.max(1, h - getLineHeight())));
		setTranslationX(w);
		animate().translationX(-getPaint().measureText(getText().toString())).setDuration(DURATION)
				.setInterpolator(new LinearInterpolator()).withEndAction(new Runnable() {

					public void run() {
						((ViewGroup) getParent()).removeView(BarrageView.this);
					}
				});
	}
}
