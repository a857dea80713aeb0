/*
 * Builds and sends share posts through the Umeng social SDK. getSocialSDK registers the WeChat,
 * WeChat Moments, QQ and QZone handlers plus the Sina and TencentWB SSO handlers, then returns the
 * controller. One of the setShareData overloads then loads that controller with a title, a
 * day-count line, a link and an image, and directShare or postShare sends it. getSocialSDK also
 * stores the context in a static field that mShareListener uses for its result toasts, so it must
 * run before any share completes.
 */
package com.ixraren.kaoyan.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.ixraren.kaoyan.R;
import com.ixraren.kaoyan.constant.STRING;
import com.ixraren.kaoyan.manager.SharedPreferManager;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.util.ArrayList;
import java.util.Calendar;

public class ShareUtils {
	
	private static Context mContext;
	private static ArrayList<SHARE_MEDIA> mPlatformsMap;
	
	/**
	 * The context must be an Activity, because the QQ and QZone handlers cast it without a check.
	 */
	public static UMSocialService getSocialSDK(Context context) {
		mContext = context;
		
		// Each call repeats the whole handler registration on the controller returned here.
		UMSocialService mController = UMServiceFactory.getUMSocialService(
				"com.umeng.share", RequestType.SOCIAL);
		
		String APP_ID_WECHAT = context.getResources().getString(R.string.APP_ID_WECHAT);
		String APP_SECRET_WECHAT = context.getResources().getString(R.string.APP_SECRET_WECHAT);
		String APP_ID_QQ = context.getResources().getString(R.string.APP_ID_QQ);
		String APP_KEY_QQ = context.getResources().getString(R.string.APP_KEY_QQ);
		
		// Both WeChat handlers use the same app id and secret; setToCircle(true) switches the
		// second one to Moments.
		UMWXHandler wxHandler = new UMWXHandler(context, APP_ID_WECHAT,APP_SECRET_WECHAT);
		wxHandler.addToSocialSDK();
		UMWXHandler wxCircleHandler = new UMWXHandler(context, APP_ID_WECHAT,APP_SECRET_WECHAT);
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
		
		UMQQSsoHandler qqHandler = new UMQQSsoHandler((Activity) context,
				APP_ID_QQ, APP_KEY_QQ);
		qqHandler.addToSocialSDK();
		
		QZoneSsoHandler qzoneHandler = new QZoneSsoHandler((Activity) context,
				APP_ID_QQ, APP_KEY_QQ);
		qzoneHandler.addToSocialSDK();

		mController.getConfig().setSsoHandler(new SinaSsoHandler());
		mController.getConfig().setSsoHandler(new TencentWBSsoHandler());
		mController.getConfig().closeToast();
		
		return mController;
	}
	
	/**
	 * Variant that shares caller-supplied text, with the day count in the title and the launcher
	 * icon as the image.
	 */
	public static void setShareData(Context context, UMSocialService mController, String text) {
		
		String strDate = SharedPreferManager.getInstance().getString(STRING.KAOYAN_DATE, 
				Calendar.getInstance().get(Calendar.YEAR) + "-" + "12-24");
		// The stored date is split on "-" into year and month. A month of 12 raises the shown year
		// by one, so a stored year Y with month 12 is titled Y+1. A value without two numeric
		// fields throws here, and nothing catches it.
		int year = Integer.parseInt(strDate.split("-")[0]);
		int month = Integer.parseInt(strDate.split("-")[1]);
		if (month == 12) {
			year += 1;
		}
		
		// getCountDownDays also rewrites STRING.DAYS as a side effect.
		String title = "距离" + year + "年考研还剩" + DaysCountUtils.getCountDownDays() + "天";
		String content = text;
		String link = "http://www.share-site.example/t/countdown";
		
		String weiboText = "【" + title + "】" + "\n" + content + link;
		
		//新浪微博字数有限制
		if (weiboText.length() >= 141) {
			try {
				content = content.substring(0, 141 - title.length() - link.length() - 3) + "...";
			} catch (Exception e) {}
		}
		
		// Trimming affects only this generic text; the platform-specific objects below use the
		// untrimmed text.
		mController.setShareContent("【" + title + "】" + "\n" + content + link);
		
		// The generic image is the launcher icon. Each platform content object below carries its
		// own title, text, link and icon, and is also passed to setShareMedia.
		mController.setShareMedia(new UMImage(context, R.drawable.ic_launcher));
		
		// 设置微信好友分享内容
		WeiXinShareContent mWXContent = new WeiXinShareContent();
		mWXContent.setShareContent(text);
		mWXContent.setTitle("【"+title+"】");
		mWXContent.setTargetUrl(link);
		mWXContent.setShareImage(new UMImage(context, R.drawable.ic_launcher));
		mController.setShareMedia(mWXContent);

		// 设置微信朋友圈分享内容
		CircleShareContent mCircle = new CircleShareContent();
		mCircle.setShareContent(text);
		mCircle.setTitle("【"+title+"】");
		mCircle.setTargetUrl(link);
		mCircle.setShareImage(new UMImage(context, R.drawable.ic_launcher));

		mController.setShareMedia(mCircle);
		
		//设置QQ好友分享内容
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(text);
		qqShareContent.setTitle("【"+title+"】");
		qqShareContent.setTargetUrl(link);
		qqShareContent.setShareImage(new UMImage(context, R.drawable.ic_launcher));
		mController.setShareMedia(qqShareContent);
		
		//设置QQ空间分享内容
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setShareContent(text);
		qzone.setTargetUrl(link);
		qzone.setTitle("【"+title+"】");
		qzone.setShareImage(new UMImage(context, R.drawable.ic_launcher));
		mController.setShareMedia(qzone);
	}
	
	/**
	 * 设置分享内容
	 */
	public static void setShareData(Context context, UMSocialService mController) {
		
		// The year rule matches the other overload, but here the title is fixed and the day count
		// goes into the content.
		String strDate = SharedPreferManager.getInstance().getString(STRING.KAOYAN_DATE, 
				Calendar.getInstance().get(Calendar.YEAR) + "-" + "12-24");
		int year = Integer.parseInt(strDate.split("-")[0]);
		int month = Integer.parseInt(strDate.split("-")[1]);
		if (month == 12) {
			year += 1;
		}
		String title = "考研倒计时为你加油";
		String content = "距离" + year + "年考研还剩" + DaysCountUtils.getCountDownDays() + "天";
		String link = "http://www.share-site.example/t/countdown";
		// The image comes from the cached file temp.jpg and is decoded separately for each
		// platform; decodeFile returns null if the file is missing or can't be decoded.
		String imagePath = FileUtils.getCachedPath("temp.jpg");
		
		String weiboText = "【" + title + "】" + "\n" + content + link;
		String weiboContent = content;
		
		//新浪微博字数有限制
		if (weiboText.length() >= 141) {
			try {
				weiboContent = content.substring(0, 141 - title.length() - link.length() - 3) + "...";
			} catch (Exception e) {}
		}
		
		mController.setShareContent("【" + title + "】" + "\n" + weiboContent + link);
		
		mController.setShareMedia(new UMImage(context, BitmapFactory.decodeFile(imagePath)));
		
		// 设置微信好友分享内容
		WeiXinShareContent mWXContent = new WeiXinShareContent();
		// WeChat, Moments and QQ receive only the image, while QZone below also gets the text,
		// title and link.
		mWXContent.setShareImage(new UMImage(context, BitmapFactory.decodeFile(imagePath)));
		mController.setShareMedia(mWXContent);

		// 设置微信朋友圈分享内容
		CircleShareContent mCircle = new CircleShareContent();
		mCircle.setShareImage(new UMImage(context, BitmapFactory.decodeFile(imagePath)));
		mController.setShareMedia(mCircle);
		
		//设置QQ好友分享内容
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareImage(new UMImage(context, BitmapFactory.decodeFile(imagePath)));
		mController.setShareMedia(qqShareContent);
		
		//设置QQ空间分享内容
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setShareContent(content);
		qzone.setTargetUrl(link);
		qzone.setTitle("【" + title + "】");
		qzone.setShareImage(new UMImage(context, BitmapFactory.decodeFile(imagePath)));
		mController.setShareMedia(qzone);
	}
	
	/**
	 * Both send methods use this listener. It reads the static mContext set in getSocialSDK.
	 */
	static SocializeListeners.SnsPostListener mShareListener = new SocializeListeners.SnsPostListener() {

		@Override
		public void onStart() {
		}

		@Override
		public void onComplete(SHARE_MEDIA platform, int stCode,
				SocializeEntity entity) {
			// A status of 200 counts as success; any other code is shown in the failure toast.
			if (stCode == 200) {
				Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(mContext,
						"分享失败 : error code : " + stCode, Toast.LENGTH_SHORT).show();
			}
		}
	};
	
	/**
	 * 直接分享到指定平台
	 */
	public static void directShare(Context context, UMSocialService mController,SHARE_MEDIA shareMedia) {
		// Sends to the given platform with no editing screen and reports the result through
		// mShareListener.
		mController.directShare(context, shareMedia, mShareListener);
	}
	/**
	 * 通过分享编辑界面分享到指定平台
	 */
	public static void postShare(Context context, UMSocialService mController,SHARE_MEDIA shareMedia) {
		// Reports through the same listener as directShare.
		mController.postShare(context, shareMedia, mShareListener);
	}
	
}
