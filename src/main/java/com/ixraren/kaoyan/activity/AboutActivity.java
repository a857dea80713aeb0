/*
 * Shows the about screen, filling the version field with the installed package's versionName
 * through the version format string.
 */
package com.ixraren.kaoyan.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.ixraren.kaoyan.R;

public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		try {
			// Flag 0 asks for no extra package details; if the lookup fails, the field keeps the
			// text from its layout.
			String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			((TextView) findViewById(R.id.version)).setText(getString(R.string.version, versionName));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
