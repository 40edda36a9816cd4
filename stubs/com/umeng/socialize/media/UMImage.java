// Stand-in for the share SDK, which no package registry serves: it shows what a share would send.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
	private final Bitmap mBitmap;

	public UMImage(Context context, Bitmap bitmap) {
		mBitmap = bitmap;
	}

	@Override
	public String toString() {
		return mBitmap != null ? "image" : "no image";
	}
}
