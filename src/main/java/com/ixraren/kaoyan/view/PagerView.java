package com.ixraren.kaoyan.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixraren.kaoyan.R;

/**
 * One page of the home screen: the year label and the day count over the page's background.
 */
public class PagerView extends FrameLayout {

	public PagerView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.view_pager, this);
	}
}
