/* Stand-in for the Umeng SDK, which no registry serves and whose servers can't be reached here. */
package com.umeng.analytics;

public class AnalyticsConfig {

	static String channel;

	public static void setChannel(String channel) {
		AnalyticsConfig.channel = channel;
	}
}
