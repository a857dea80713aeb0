/* Stand-in for the Umeng SDK, which no registry serves and whose servers can't be reached here. */
package com.umeng.socialize.controller;

import android.content.Context;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;

/**
 * Keeps the default text and image and each platform's own content. The share apps can't be reached:
 * a share logs what it would post and succeeds (code 200) when that content holds an image.
 */
public class UMSocialService {

	public static final int NO_IMAGE = 40000;
	private final SocializeConfig config = new SocializeConfig();
	private final HashMap<SHARE_MEDIA, BaseShareContent> platformContents = new HashMap<SHARE_MEDIA, BaseShareContent>();
	private String shareContent;
	private UMImage shareImage;

	public SocializeConfig getConfig() {
		return config;
	}

	public void setShareContent(String text) {
		shareContent = text;
	}

	public void setShareMedia(UMImage image) {
		shareImage = image;
	}

	public void setShareMedia(BaseShareContent content) {
		platformContents.put(content.platform, content);
	}

	public void directShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
		post(platform, listener);
	}

	public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
		post(platform, listener);
	}

	private void post(SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
		listener.onStart();
		BaseShareContent content = platformContents.get(platform);
		UMImage image = content != null ? content.image : shareImage;
		Log.i("Umeng", "post to " + platform + ": " + (content != null ? content : "text=" + shareContent + " image=" + image));
		int code = image != null && image.hasImage() ? 200 : NO_IMAGE;
		listener.onComplete(platform, code, new SocializeEntity());
	}
}
