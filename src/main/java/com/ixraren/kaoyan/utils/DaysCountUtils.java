/*
 * Computes the whole days left until a stored exam date, falling back to December 24 of the
 * current year, and caches the result in shared preferences.
 */
package com.ixraren.kaoyan.utils;

import com.ixraren.kaoyan.constant.STRING;
import com.ixraren.kaoyan.manager.SharedPreferManager;

import java.text.ParseException;
import java.util.Calendar;

public class DaysCountUtils {

	public static int getCountDownDays() {
		int days = 0;
		// The fallback is used only when no date is stored under KAOYAN_DATE.
		String strDate = SharedPreferManager.getInstance().getString(STRING.KAOYAN_DATE, 
				Calendar.getInstance().get(Calendar.YEAR) + "-" + "12-24");

		Calendar kaoyanCalendar = Calendar.getInstance();
		Calendar nowCalendar = Calendar.getInstance();
		try {
			kaoyanCalendar.setTime(Formater.DF.parse(strDate));
			// Any partial day rounds up: 36 hours left gives 1.5, so 2 days; a past date gives
			// zero or a negative count.
			days = (int) Math
					.ceil((kaoyanCalendar.getTime().getTime() - nowCalendar
							.getTime().getTime()) / (1000 * 60 * 60 * 24d));
			SharedPreferManager.getInstance().saveInt(STRING.DAYS, days);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// On a parse failure this returns 0 and DAYS is left unchanged.
		return days;
	}
}
