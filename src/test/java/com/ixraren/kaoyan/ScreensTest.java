/*
 * Robolectric tests that follow MainActivity's buttons to the setting and about screens. tap
 * clicks a view, runs the looper and checks which class the next started intent names. That intent
 * then builds the target screen, so the screen starts from what MainActivity sent.
 */
package com.ixraren.kaoyan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.DatePicker;

import com.ixraren.kaoyan.activity.AboutActivity;
import com.ixraren.kaoyan.activity.MainActivity;
import com.ixraren.kaoyan.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

public class ScreensTest extends LaunchedApp {

	private static Intent tap(MainActivity activity, int id, Class<?> expected) {
		activity.findViewById(id).performClick();
		idle(100);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void settingTheDateChangesTheCountdown() {
		ActivityController<MainActivity> main = launch();
		Intent intent = tap(main.get(), R.id.setting, SettingActivity.class);
		// Main is paused here so that resume() below runs its onResume and reads the saved date
		// again.
		main.pause();
		DatePicker picker = Robolectric.buildActivity(SettingActivity.class, intent).setup().get()
				.findViewById(R.id.datePicker);
		// Nothing is saved yet, so the picker shows the December 24 default.
		assertEquals(Calendar.DECEMBER, picker.getMonth());
		assertEquals(24, picker.getDayOfMonth());
		Calendar date = Calendar.getInstance();
		date.add(Calendar.DAY_OF_MONTH, 30);
		// updateDate fires SettingActivity's listener, which saves the date at once. The countdown
		// after resume is therefore 30 days.
		picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
		main.resume();
		assertEquals("30", text(main.get(), R.id.days));
	}

	@Test
	public void aboutShowsTheVersion() {
		Intent intent = tap(launch().get(), R.id.about, AboutActivity.class);
		assertEquals("版本 1.0", text(Robolectric.buildActivity(AboutActivity.class, intent).setup().get(), R.id.version));
	}
}
