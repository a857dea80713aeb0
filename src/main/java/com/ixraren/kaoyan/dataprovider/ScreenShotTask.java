/*
 * Takes a screenshot off the UI thread, then, back on the UI thread, fills the share content and
 * shares straight to one platform. The platform is found by looking up the stored id in
 * ShareGridAdapter.mMapShareMedia. Sharing starts only after the capture has finished, so anything
 * the capture writes is in place before ShareUtils.setShareData reads its cached image.
 */
package com.ixraren.kaoyan.dataprovider;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.ixraren.kaoyan.adapter.ShareGridAdapter;
import com.ixraren.kaoyan.utils.ScreenShotUtils;
import com.ixraren.kaoyan.utils.ShareUtils;
import com.umeng.socialize.controller.UMSocialService;

public class ScreenShotTask extends AsyncTask<Void, Void, Void> {
	private Context mContext;
	private UMSocialService mController;
	private int mPlatformId;

	public ScreenShotTask(Context context, UMSocialService controller,
			int id) {
		mContext = context;
		mController = controller;
		mPlatformId = id;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {
		// The context must be an Activity, or this cast throws ClassCastException on the worker
		// thread.
		ScreenShotUtils.takeScreenShot((Activity) mContext);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// Content is set on the controller first, and only then is directShare called with the
		// platform looked up by mPlatformId.
		ShareUtils.setShareData(mContext, mController);
		ShareUtils.directShare(mContext, mController, ShareGridAdapter.mMapShareMedia.get(mPlatformId));
	}
}
