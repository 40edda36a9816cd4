// Stand-in for the share SDK, which no package registry serves: it shows what a share would send.
package com.umeng.socialize.controller;

public class UMServiceFactory {
	public static UMSocialService getUMSocialService(String descriptor) {
		return new UMSocialService();
	}
}
