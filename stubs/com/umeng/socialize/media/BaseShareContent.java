/* Stand-in for the Umeng SDK, which no registry serves and whose servers can't be reached here. */
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * One platform's own content: its title, text, link and image.
 */
public class BaseShareContent {

	public final SHARE_MEDIA platform;
	public UMImage image;
	private String title;
	private String text;
	private String link;

	protected BaseShareContent(SHARE_MEDIA platform) {
		this.platform = platform;
	}

	public void setShareContent(String text) {
		this.text = text;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTargetUrl(String link) {
		this.link = link;
	}

	public void setShareImage(UMImage image) {
		this.image = image;
	}

	@Override
	public String toString() {
		return "title=" + title + " text=" + text + " link=" + link + " image=" + image;
	}
}
