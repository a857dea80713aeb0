/*
 * Robolectric test of MainActivity's floating texts. Each toggle button adds BarrageView children
 * to the content frame, with texts drawn from its own string array. The test pauses the
 * choreographer and advances the clock in steps of MainActivity.DELAY_TIME, counting views after
 * each step. It then checks that pausing the activity lets every view run out, and that destroying
 * it leaves no pending handler work.
 */
package com.ixraren.kaoyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.ixraren.kaoyan.activity.MainActivity;
import com.ixraren.kaoyan.view.BarrageView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarrageTest extends LaunchedApp {

	/**
	 * Collects the text of each BarrageView directly under the content frame, in child order, and
	 * skips other children.
	 */
	private static List<String> barrages(Activity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < content.getChildCount(); i++) {
			if (content.getChildAt(i) instanceof BarrageView) {
				texts.add(((BarrageView) content.getChildAt(i)).getText().toString());
			}
		}
		return texts;
	}

	/** Lets the clock move in steps of the barrage's period, as a device's clock does. */
	private static void ticks(int count) {
		for (int i = 0; i < count; i++) {
			// The assertions below expect one new text per step while a stream runs: four steps
			// give four views.
			idle(MainActivity.DELAY_TIME);
		}
	}

	@Test
	public void togglesFloatTextsOfTheirArrayUntilTurnedOff() throws Exception {
		ActivityController<MainActivity> controller = launch();
		MainActivity activity = controller.get();
		// From here frames come as the clock moves, as on a device, so the texts drift over time.
		ShadowChoreographer.setPaused(true);
		List<String> inspire = Arrays.asList(activity.getResources().getStringArray(R.array.inspire_text_array));
		List<String> urge = Arrays.asList(activity.getResources().getStringArray(R.array.urge_text_array));

		activity.findViewById(R.id.inspire).performClick();
		ticks(4);
		List<String> inspired = barrages(activity);
		assertEquals(4, inspired.size());
		assertTrue(inspire.containsAll(inspired));

		activity.findViewById(R.id.urge).performClick();
		ticks(2);
		// Only two views follow the first four, so starting the urge stream leaves the inspire one
		// idle. The views past index 4 are the urge texts.
		List<String> urged = barrages(activity).subList(4, barrages(activity).size());
		assertEquals(2, urged.size());
		assertTrue(urge.containsAll(urged));

		activity.findViewById(R.id.urge).performClick();
		ticks(2);
		assertEquals(6, barrages(activity).size());
		activity.findViewById(R.id.inspire).performClick();
		controller.pause();
		// Integer division can drop part of BarrageView.DURATION, so two extra periods make sure
		// views added before the pause have finished.
		ticks(BarrageView.DURATION / MainActivity.DELAY_TIME + 2);
		assertTrue(barrages(activity).isEmpty());
		// Once the activity is gone, its loop no longer ticks.
		controller.stop().destroy();
		// The handler field is private, so it is read by reflection.
		Field handler = MainActivity.class.getDeclaredField("handler");
		handler.setAccessible(true);
		assertFalse(((Handler) handler.get(activity)).hasMessagesOrCallbacks());
	}
}
