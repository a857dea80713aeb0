/*
 * Builds a dialog holding a grid of share platforms, filled by ShareGridAdapter, and hands each
 * tap to the caller's listener.
 */
package com.ixraren.kaoyan.utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ixraren.kaoyan.R;
import com.ixraren.kaoyan.adapter.ShareGridAdapter;

public class DialogUtils {

	/**
	 * Shows the grid of share platforms; the listener gets the tapped item.
	 */
	public static Dialog showShareDialog(Activity activity, AdapterView.OnItemClickListener listener) {
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.dialog_share);
		GridView grid = dialog.findViewById(R.id.grid);
		grid.setAdapter(new ShareGridAdapter());
		grid.setOnItemClickListener(listener);
		dialog.show();
		// The dialog comes back already showing, so the caller can dismiss it after a tap.
		return dialog;
	}
}
