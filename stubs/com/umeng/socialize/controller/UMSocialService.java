// Stand-in for the share SDK, which no package registry serves: it shows what a share would send.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.ShareContent;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UMSocialService {
	private final SocializeConfig mConfig = new SocializeConfig();
	private final Map<SHARE_MEDIA, ShareContent> mMedia = new HashMap<SHARE_MEDIA, ShareContent>();
	private UMImage mImage;

	public SocializeConfig getConfig() {
		return mConfig;
	}

	public void setShareImage(UMImage image) {
		mImage = image;
	}

	public void setShareMedia(ShareContent content) {
		mMedia.put(content.getPlatform(), content);
	}

	/** Shows the panel: one row a platform, with what would be sent there. */
	public void openShare(Activity activity, boolean forceLogin) {
		List<SHARE_MEDIA> platforms = mConfig.getPlatforms();
		String[] rows = new String[platforms.size()];
		for (int i = 0; i < rows.length; i++) {
			ShareContent content = mMedia.get(platforms.get(i));
			rows[i] = platforms.get(i) + ": " + (content != null ? content : mImage);
		}
		// Unlike the SDK's share board, tapping a row shares nothing.
		new AlertDialog.Builder(activity).setTitle("分享到").setItems(rows, null).show();
	}
}
