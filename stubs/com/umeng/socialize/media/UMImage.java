/* Stand-in for the Umeng SDK, which no registry serves and whose servers can't be reached here. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image to share: a bitmap, or a drawable id.
 */
public class UMImage {

	private final Bitmap bitmap;
	private final int resId;

	public UMImage(Context context, int resId) {
		this.bitmap = null;
		this.resId = resId;
	}

	public UMImage(Context context, Bitmap bitmap) {
		this.bitmap = bitmap;
		this.resId = 0;
	}

	public boolean hasImage() {
		return bitmap != null || resId != 0;
	}

	@Override
	public String toString() {
		return bitmap != null ? "bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight()
				: resId != 0 ? "drawable 0x" + Integer.toHexString(resId) : "none";
	}
}
