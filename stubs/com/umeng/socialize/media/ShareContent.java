// Stand-in for the share SDK, which no package registry serves: it shows what a share would send.
package com.umeng.socialize.media;

import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/** What one platform would be sent: its title, text, link and image, each only when set. */
public abstract class ShareContent {
	private String mTitle;
	private String mText;
	private String mTargetUrl;
	private UMImage mImage;

	public abstract SHARE_MEDIA getPlatform();

	public void setTitle(String title) {
		mTitle = title;
	}

	public void setShareContent(String text) {
		mText = text;
	}

	public void setTargetUrl(String targetUrl) {
		mTargetUrl = targetUrl;
	}

	public void setShareImage(UMImage image) {
		mImage = image;
	}

	@Override
	public String toString() {
		List<String> parts = new ArrayList<String>();
		for (Object part : new Object[] { mTitle, mText, mTargetUrl, mImage }) {
			if (part != null) {
				parts.add(part.toString());
			}
		}
		return TextUtils.join(" | ", parts);
	}
}
