/* Stand-in for the Umeng SDK, which no registry serves and whose servers can't be reached here. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * There is no analytics server: each report is written to the Android log under the tag "Umeng".
 */
public class MobclickAgent {

	private static void report(Context context, String what) {
		Log.i("Umeng", "channel=" + AnalyticsConfig.channel + " screen=" + context.getClass().getSimpleName() + " " + what);
	}

	public static void onResume(Context context) {
		report(context, "onResume");
	}

	public static void onPause(Context context) {
		report(context, "onPause");
	}

	public static void onEvent(Context context, String eventId) {
		report(context, "event=" + eventId);
	}
}
