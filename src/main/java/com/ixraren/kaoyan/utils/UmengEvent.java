/*
 * Holds the event ids for click tracking and a forwarder that reports an id, with the given
 * context, to Umeng's MobclickAgent analytics.
 */
package com.ixraren.kaoyan.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UmengEvent {
	
	public static final String DIAN_ABOUT = "dian_about";
	
	//鞭策我
	public static final String DIAN_URGE = "dian_urge";
	//鼓励我
	public static final String DIAN_INSPIRE = "dian_inspire";
	
	//设置
	public static final String DIAN_SETTING = "dian_setting";
	
	//分享
	public static final String DIAN_SHARE = "dian_share";
	
	//打开侧滑
	public static final String DIAN_MENU_OPEN = "dian_menu_open";
	
	//关闭侧滑
	public static final String DIAN_MENU_CLOSE = "dian_menu_close";
	
	/**
	 * Any string is forwarded unchanged, so callers should pass one of the constants above to keep
	 * the ids consistent.
	 */
	public static void onEvent(Context context, String eventId) {
		MobclickAgent.onEvent(context, eventId);
	}
}
