/*
 * Robolectric tests of sharing from MainActivity: the cover behind the expanded floating menu, the
 * platform grid dialog, and ShareUtils building and posting content through a UMSocialService.
 * Outcomes are read from the latest toast and from the last message logged under the "Umeng" tag.
 */
package com.ixraren.kaoyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.ixraren.kaoyan.activity.MainActivity;
import com.ixraren.kaoyan.utils.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

public class ShareTest extends LaunchedApp {

	private static final String LINK = "http://www.share-site.example/t/countdown";

	@Test
	public void expandedMenuShowsCoverThatTakesEveryTouch() {
		MainActivity activity = launch().get();
		FloatingActionsMenu menu = activity.findViewById(R.id.multiple_actions);
		View cover = activity.findViewById(R.id.cover);
		menu.expand();
		assertEquals(View.VISIBLE, cover.getVisibility());
		// A true result means the cover consumed the down event, so views beneath it get none.
		assertTrue(cover.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
		menu.collapse();
		assertEquals(View.GONE, cover.getVisibility());
	}

	@Test
	public void tappedPlatformGetsTheScreenshot() throws Exception {
		MainActivity activity = launch().get();
		activity.findViewById(R.id.share).performClick();
		idle(100);
		Dialog dialog = ShadowDialog.getLatestDialog();
		GridView grid = dialog.findViewById(R.id.grid);
		assertEquals(4, grid.getChildCount());
		// Position 1 of the four-item grid is tapped. The log check below expects the post to go
		// to QQ.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		// The screenshot is taken on a background thread; its result comes back through the main looper.
		for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(20);
			idle(0);
		}
		assertFalse(dialog.isShowing());
		// The screenshot is written to temp.jpg in the cache directory before posting.
		assertTrue(new File(activity.getCacheDir(), "temp.jpg").length() > 0);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertTrue(lastPost().startsWith("post to QQ: title=null text=null link=null image=bitmap "));
	}

	@Test
	public void withoutScreenshotTheShareFails() {
		MainActivity activity = launch().get();
		UMSocialService controller = ShareUtils.getSocialSDK(activity);
		ShareUtils.setShareData(activity, controller);
		// No screenshot was taken in this test, so the share reports NO_IMAGE in the failure
		// toast.
		ShareUtils.directShare(activity, controller, SHARE_MEDIA.WEIXIN);
		assertEquals("分享失败 : error code : " + UMSocialService.NO_IMAGE, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void longTextIsCutForTheDefaultTextOnly() {
		MainActivity activity = launch().get();
		final StringBuilder defaultText = new StringBuilder();
		// The anonymous subclass records only the latest default text passed to setShareContent,
		// clearing the builder on each call.
		UMSocialService controller = new UMSocialService() {

			@Override
			public void setShareContent(String text) {
				defaultText.setLength(0);
				defaultText.append(text);
			}
		};
		// new char[100] holds 100 '\0' characters, so the replace yields the two-character word
		// repeated 100 times: 200 characters.
		String text = new String(new char[100]).replace("\0", "加油");
		ShareUtils.setShareData(activity, controller, text);
		// The default text keeps the first 50 characters, then "...", then the link. With the
		// prefix it stays under 150 characters.
		assertTrue(defaultText.toString().endsWith(text.substring(0, 50) + "..." + LINK));
		assertTrue(defaultText.length() < 150);
		ShareUtils.postShare(activity, controller, SHARE_MEDIA.QQ);
		// The posted text still carries all 200 characters, so only the default text is cut.
		assertTrue(lastPost().contains(" text=" + text + " link=" + LINK + " image=drawable "));
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

		ShareUtils.setShareData(activity, controller, "加油");
		// A short text is kept whole after a newline, with no "...", and the link follows
		// directly.
		assertTrue(defaultText.toString().endsWith("\n加油" + LINK));
	}

	private static String lastPost() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Umeng");
		// Expects at least one entry under the tag and returns the message of the newest.
		return logs.get(logs.size() - 1).msg;
	}
}
