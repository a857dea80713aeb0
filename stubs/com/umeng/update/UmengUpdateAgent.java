/* Stand-in for the Umeng SDK, which no registry serves and whose servers can't be reached here. */
package com.umeng.update;

import android.content.Context;
import android.util.Log;

/**
 * There is no update server: an update request is only logged.
 */
public class UmengUpdateAgent {

	public static void update(Context context) {
		Log.i("Umeng", "update asked by " + context.getPackageName());
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}
}
