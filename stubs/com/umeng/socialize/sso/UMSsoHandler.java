// Stand-in for the share SDK, which no package registry serves: it shows what a share would send.
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;

/** A platform's handler: adding it offers the platform in the share panel. */
public class UMSsoHandler {
	protected SHARE_MEDIA mPlatform;

	protected UMSsoHandler(SHARE_MEDIA platform) {
		mPlatform = platform;
	}

	public void addToSocialSDK() {
		SocializeConfig.addPlatform(mPlatform);
	}
}
