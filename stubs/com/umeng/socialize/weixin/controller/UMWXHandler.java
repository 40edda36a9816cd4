// Stand-in for the share SDK, which no package registry serves: it shows what a share would send.
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

/** WeChat's handler: chats, or Moments after setToCircle(true). */
public class UMWXHandler extends UMSsoHandler {
	private final Context mContext;
	private final String mAppId;

	public UMWXHandler(Context context, String appId, String appSecret) {
		super(SHARE_MEDIA.WEIXIN);
		mContext = context;
		mAppId = appId;
	}

	public void setToCircle(boolean toCircle) {
		mPlatform = toCircle ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN;
	}

	public IWXAPI getWXApi() {
		return new IWXAPI(mContext, mAppId);
	}
}
