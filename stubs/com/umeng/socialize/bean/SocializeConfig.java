// Stand-in for the share SDK, which no package registry serves: it shows what a share would send.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The platforms offered by the share panel: those whose handlers were added, in the set order. */
public class SocializeConfig {
	private static final Set<SHARE_MEDIA> sPlatforms = new LinkedHashSet<SHARE_MEDIA>();
	private List<SHARE_MEDIA> mOrder = new ArrayList<SHARE_MEDIA>();

	public static void addPlatform(SHARE_MEDIA platform) {
		sPlatforms.add(platform);
	}

	public void setSsoHandler(UMSsoHandler handler) {
		handler.addToSocialSDK();
	}

	public void removePlatform(SHARE_MEDIA platform) {
		sPlatforms.remove(platform);
	}

	public void setPlatformOrder(SHARE_MEDIA... order) {
		mOrder = Arrays.asList(order);
	}

	/** The ordered platforms first, then any other added ones. */
	public List<SHARE_MEDIA> getPlatforms() {
		Set<SHARE_MEDIA> platforms = new LinkedHashSet<SHARE_MEDIA>(mOrder);
		platforms.retainAll(sPlatforms);
		platforms.addAll(sPlatforms);
		return new ArrayList<SHARE_MEDIA>(platforms);
	}
}
