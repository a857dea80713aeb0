/*
 * String constants shared across the app; KAOYAN_DATE and DAYS serve as SharedPreferManager keys
 * for the stored exam date and the computed day count.
 */
package com.ixraren.kaoyan.constant;

public class STRING {
	public static final String APP = "app";
	
	public static final String KAOYAN_DATE = "kaoyan_date";
	public static final String DAYS = "days";
	public static final String BG_INDEX = "bg_index";
}
