/*
 * Checks the home screen against the exam date saved in preferences. It covers the day count and
 * year label, saving and tinting the chosen background page, redrawing on resume, DaysCountUtils
 * counting and fallback, and the analytics log lines written at start, on a tap and on pause.
 */
package com.ixraren.kaoyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.ixraren.kaoyan.activity.MainActivity;
import com.ixraren.kaoyan.constant.STRING;
import com.ixraren.kaoyan.manager.SharedPreferManager;
import com.ixraren.kaoyan.utils.DaysCountUtils;
import com.ixraren.kaoyan.utils.Formater;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class HomeTest extends LaunchedApp {

	private static void saveDate(String date) {
		SharedPreferManager.getInstance().saveString(STRING.KAOYAN_DATE, date);
	}

	/**
	 * Shifts today by days and formats it with the app's own DF, so the expected count follows the
	 * test's clock.
	 */
	private static String inDays(int days) {
		Calendar date = Calendar.getInstance();
		date.add(Calendar.DAY_OF_MONTH, days);
		return Formater.DF.format(date.getTime());
	}

	@Test
	public void showsCountdownTintsAndReopensOnSelectedPage() {
		saveDate(inDays(10));
		MainActivity activity = launch().get();
		assertEquals("10", text(activity, R.id.days));
		// Only a four-digit year is required, since the year depends on the current date.
		assertTrue(text(activity, R.id.year).matches("距离\\d{4}年考研还剩"));

		((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
		// Selecting a page stores its index under BG_INDEX right away.
		assertEquals(2, SharedPreferManager.getInstance().getInt(STRING.BG_INDEX, 0));
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		// The tint is the decor view's last child; its ColorDrawable takes the page's status bar
		// colour, and page 2 maps to statusbar_color3.
		ColorDrawable tint = (ColorDrawable) decor.getChildAt(decor.getChildCount() - 1).getBackground();
		assertEquals(activity.getResources().getColor(R.color.statusbar_color3), tint.getColor());
		// A fresh launch reads BG_INDEX back and opens on the same page.
		assertEquals(2, ((ViewPager) launch().get().findViewById(R.id.viewPager)).getCurrentItem());
	}

	@Test
	public void decemberDateLabelsNextYearAndResumeRedraws() {
		saveDate("2030-12-24");
		ActivityController<MainActivity> controller = launch();
		// A December 24 date is labelled with the following year, 2031 here.
		assertEquals("距离2031年考研还剩", text(controller.get(), R.id.year));
		saveDate("2030-06-01");
		// Pause then resume must redraw from the newly saved June date, which keeps its own year,
		// 2030.
		controller.pause().resume();
		assertEquals("距离2030年考研还剩", text(controller.get(), R.id.year));
	}

	@Test
	public void daysRoundUpAndUnparsableDateCountsZero() {
		saveDate(inDays(0));
		// inDays keeps the time of day, so these dates are whole days away: today counts 0 and
		// three days on counts 3.
		assertEquals(0, DaysCountUtils.getCountDownDays());
		saveDate(inDays(3));
		assertEquals(3, DaysCountUtils.getCountDownDays());
		saveDate("exam day");
		// An unparsable date counts 0, yet DAYS keeps the last good count, 3, so a failed parse
		// does not overwrite it.
		assertEquals(0, DaysCountUtils.getCountDownDays());
		assertEquals(3, SharedPreferManager.getInstance().getInt(STRING.DAYS, -1));
	}

	@Test
	public void reportsUpdateChannelTapsResumeAndPause() {
		ActivityController<MainActivity> controller = launch();
		controller.get().findViewById(R.id.urge).performClick();
		controller.pause();
		List<String> reports = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Umeng")) {
			reports.add(item.msg);
		}
		// The order matters: the update request at startup, then resume, the urge tap's event, and
		// pause, each carrying the manifest channel.
		assertEquals(Arrays.asList("update asked by com.ixraren.kaoyan",
				"channel=official screen=MainActivity onResume",
				"channel=official screen=MainActivity event=dian_urge",
				"channel=official screen=MainActivity onPause"), reports);
	}
}
