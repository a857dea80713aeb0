/*
 * Shows the main screen: a four-page pager of backgrounds with a countdown heading, two toggles
 * that stream floating text over the screen, and a floating menu for share, settings and about.
 * onCreate sets the status bar tint and builds the views, then starts a handler loop that adds a
 * BarrageView every DELAY_TIME ms while a toggle is on. The same handler runs the menu's deferred
 * actions, and onDestroy clears both. Selecting a page sets the status bar color and saves the
 * index, which initViews restores on the next launch.
 */
package com.ixraren.kaoyan.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixraren.kaoyan.R;
import com.ixraren.kaoyan.constant.STRING;
import com.ixraren.kaoyan.dataprovider.ScreenShotTask;
import com.ixraren.kaoyan.manager.SharedPreferManager;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.ixraren.kaoyan.utils.DaysCountUtils;
import com.ixraren.kaoyan.utils.DialogUtils;
import com.ixraren.kaoyan.utils.ShareUtils;
import com.ixraren.kaoyan.utils.UmengEvent;
import com.ixraren.kaoyan.view.BarrageView;
import com.ixraren.kaoyan.view.PagerView;
import com.ixraren.kaoyan.view.RippleView;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.update.UmengUpdateAgent;

import java.util.Calendar;
import java.util.Random;

public class MainActivity extends Activity implements View.OnClickListener, ViewPager.OnPageChangeListener {

	/**
	 * Full-screen layer shown while the menu is open; its touch listener swallows touches so the
	 * pager and toggles behind it get none.
	 */
	private View cover;
	private RippleView inspire;
	private RippleView urge;
	private FloatingActionsMenu menuMultipleActions;
	private FloatingActionButton shareAction;
	private FloatingActionButton settingAction;
	private FloatingActionButton aboutAction;
	private SystemBarTintManager tintManager;
	private TextView year;
	private TextView days;
	private ViewPager viewPager;
	private Runnable createBarrageView;
	private UMSocialService mController;

	/**
	 * Parallel to colorResId: page i uses background bgResId[i] and status bar color
	 * colorResId[i], so both arrays need the same length, which also sets the page count.
	 */
	private final int[] bgResId = { R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3, R.drawable.bg_4 };

	private final int[] colorResId = { R.color.statusbar_color1, R.color.statusbar_color2, R.color.statusbar_color3,
			R.color.statusbar_color4 };
	/**
	 * One view per page, built once in initViews and handed back by the adapter each time a page
	 * is instantiated.
	 */
	private PagerView[] mPagerViews;
	public static final int DELAY_TIME = 500;
	private static final int MSG_SHARE = 0;
	private static final int MSG_SETTING = 1;
	private static final int MSG_ABOUT = 2;

	/**
	 * At most one of these is true after any click; onPause clears both, so barrage text stops
	 * until a toggle is tapped again.
	 */
	private boolean inspireRunning = false;
	private boolean urgeRunning = false;
	private String[] inspireTextArray;
	private String[] urgeTextArray;
	private Random random = new Random();
	private ViewPagerAdapter pagerAdapter;
	private int selectedPosition;
	private String kaoyanDate;
	private Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Social service passed to each ScreenShotTask started from the share dialog.
		mController = ShareUtils.getSocialSDK(this);
		// 启动渠道升级提示
		UmengUpdateAgent.update(this);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		AnalyticsConfig.setChannel(KaoyanApp.umeng_channel);

		// FLAG_TRANSLUCENT_STATUS exists from API 19, hence the version check; the tint manager
		// then colors the area behind the translucent bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
		}
		tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(colorResId[0]);// 通知栏所需颜色
		// Must run before onResume, which calls notifyDataSetChanged on the adapter created in
		// initViews.
		initViews();

		inspireTextArray = getResources().getStringArray(R.array.inspire_text_array);
		urgeTextArray = getResources().getStringArray(R.array.urge_text_array);
		final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		// This runnable reposts itself every DELAY_TIME ms until onDestroy removes it. It
		// adds one BarrageView per tick only while a toggle is on. Inspire is checked first,
		// though onClick keeps the two toggles exclusive.
		createBarrageView = new Runnable() {
			public void run() {
				if (inspireRunning || urgeRunning) {
					BarrageView barrageView = new BarrageView(MainActivity.this);
					if (inspireRunning) {
						// nextInt(length) yields 0 to length-1, so an empty string array would
						// throw here.
						barrageView.setText(inspireTextArray[random.nextInt(inspireTextArray.length)]);
					} else {
						barrageView.setText(urgeTextArray[random.nextInt(urgeTextArray.length)]);
					}
					addContentView(barrageView, lp);
				}
				handler.postDelayed(this, DELAY_TIME);
			}
		};
		// handler is a field initializer, so it already exists here; the first tick runs once
		// onCreate returns to the looper.
		handler.post(createBarrageView);
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			// Sets or clears only the translucent status bit, leaving the other window flags as
			// they were.
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Only the toggles are cleared; the loop keeps reposting, idle, until onDestroy.
		inspireRunning = false;
		urgeRunning = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// getItemPosition returns POSITION_NONE, so this rebuilds every page and re-reads the
		// saved date and countdown.
		pagerAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		// Stops the barrage loop and any menu action still waiting, so neither outlives the activity.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void initViews() {
		selectedPosition = SharedPreferManager.getInstance().getInt(STRING.BG_INDEX, 0);
		viewPager = findViewById(R.id.viewPager);
		mPagerViews = new PagerView[bgResId.length];
		for (int i = 0; i < bgResId.length; i++) {
			PagerView pagerView = new PagerView(this);
			pagerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			pagerView.setBackgroundResource(bgResId[i]);
			mPagerViews[i] = pagerView;
		}
		pagerAdapter = new ViewPagerAdapter();
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
		viewPager.setCurrentItem(selectedPosition);

		inspire = findViewById(R.id.inspire);
		inspire.setOnClickListener(this);
		urge = findViewById(R.id.urge);
		urge.setOnClickListener(this);

		menuMultipleActions = findViewById(R.id.multiple_actions);
		menuMultipleActions.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {

			public void onMenuExpanded() {
				UmengEvent.onEvent(MainActivity.this, UmengEvent.DIAN_MENU_OPEN);
				cover.setVisibility(View.VISIBLE);
			}

			public void onMenuCollapsed() {
				UmengEvent.onEvent(MainActivity.this, UmengEvent.DIAN_MENU_CLOSE);
				cover.setVisibility(View.GONE);
			}
		});
		shareAction = findViewById(R.id.share);
		shareAction.setOnClickListener(this);
		settingAction = findViewById(R.id.setting);
		settingAction.setOnClickListener(this);
		aboutAction = findViewById(R.id.about);
		aboutAction.setOnClickListener(this);

		cover = findViewById(R.id.cover);
		cover.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes every event, so nothing under the cover reacts while the
				// menu is open.
				return true;
			}
		});
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.inspire:
			UmengEvent.onEvent(this, UmengEvent.DIAN_INSPIRE);
			// Inspire always turns urge off, then flips itself: with urge on, one tap leaves only
			// inspire on; with inspire on, a tap turns both off.
			if (urgeRunning) {
				urgeRunning = false;
			}
			if (inspireRunning) {
				inspireRunning = false;
			} else {
				inspireRunning = true;
			}
			break;
		case R.id.urge:
			UmengEvent.onEvent(this, UmengEvent.DIAN_URGE);
			if (inspireRunning) {
				inspireRunning = false;
			}
			if (urgeRunning) {
				urgeRunning = false;
			} else {
				urgeRunning = true;
			}
			break;
		case R.id.share:
			UmengEvent.onEvent(this, UmengEvent.DIAN_SHARE);
			// Collapses the menu and hides the cover now, then runs the action through handler 100
			// ms later instead of inline.
			menuMultipleActions.collapse();
			cover.setVisibility(View.GONE);
			handler.sendEmptyMessageDelayed(MSG_SHARE, 100);
			break;
		case R.id.setting:
			UmengEvent.onEvent(this, UmengEvent.DIAN_SETTING);
			menuMultipleActions.collapse();
			cover.setVisibility(View.GONE);
			handler.sendEmptyMessageDelayed(MSG_SETTING, 100);
			break;
		case R.id.about:
			UmengEvent.onEvent(this, UmengEvent.DIAN_ABOUT);
			menuMultipleActions.collapse();
			cover.setVisibility(View.GONE);
			handler.sendEmptyMessageDelayed(MSG_ABOUT, 100);
			break;
		default:
			break;
		}
	}

	/**
	 * Serves both the barrage runnable and the menu messages; onDestroy empties its whole queue.
	 */
	final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_SHARE:
				// The dialog field is assigned from this return value before any item can be
				// clicked, so the listener's dismiss acts on this dialog.
				dialog = DialogUtils.showShareDialog(MainActivity.this, new AdapterView.OnItemClickListener() {

					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// The grid adapter's getItem yields a drawable id, or -1 past its list;
						// that id goes to ScreenShotTask.
						int resid = (Integer) parent.getAdapter().getItem(position);
						ScreenShotTask screenShot = new ScreenShotTask(MainActivity.this, mController, resid);
						screenShot.execute();
						dialog.dismiss();
					}
				});
				break;
			case MSG_SETTING:
				startActivity(new Intent(MainActivity.this, SettingActivity.class));
				break;
			case MSG_ABOUT:
				startActivity(new Intent(MainActivity.this, AboutActivity.class));
				break;
			default:
				break;
			}
		}
	};

	public class ViewPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return bgResId.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// Falls back to December 24 of the current year when nothing is saved; the stored date
			// is split on dashes into year and month.
			kaoyanDate = SharedPreferManager.getInstance().getString(STRING.KAOYAN_DATE,
					Calendar.getInstance().get(Calendar.YEAR) + "-12-24");
			int year = Integer.parseInt(kaoyanDate.split("-")[0]);
			int month = Integer.parseInt(kaoyanDate.split("-")[1]);
			PagerView pagerView = mPagerViews[position];
			// A December date moves the heading to the next year: "2024-12-24" shows 2025, while
			// "2025-03-01" also shows 2025.
			if (month == 12) {
				++year;
			}
			((TextView) pagerView.findViewById(R.id.year)).setText("距离" + year + "年考研还剩");
			((TextView) pagerView.findViewById(R.id.days)).setText(DaysCountUtils.getCountDownDays() + "");
			((ViewPager) container).addView(mPagerViews[position]);
			// The same object is added and returned, so isViewFromObject can compare by identity.
			return mPagerViews[position];
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object) {
			// Marks every page as changed on notifyDataSetChanged, forcing destroyItem and
			// instantiateItem to run again.
			return POSITION_NONE;
		}
	}

	public void onPageScrollStateChanged(int state) {
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	public void onPageSelected(int position) {
		// Position indexes colorResId directly and is saved as BG_INDEX, which initViews reads
		// back later.
		tintManager.setStatusBarTintResource(colorResId[position]);
		SharedPreferManager.getInstance().saveInt(STRING.BG_INDEX, position);
	}
}
