// Stand-in for the old WeChat SDK, which no package registry serves: it shows what a request would send.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class IWXAPI {
	private final Context mContext;
	private final String mAppId;

	public IWXAPI(Context context, String appId) {
		mContext = context;
		mAppId = appId;
	}

	/** Shows the request: its scene, app id, title, description and web page. */
	public boolean sendReq(SendMessageToWX.Req req) {
		String scene = req.scene == SendMessageToWX.Req.WXSceneSession ? "WeChat chat" : "WeChat Moments";
		// Unlike the SDK, nothing is sent to WeChat.
		Toast.makeText(mContext, scene + " (" + mAppId + "): " + req.message.title + " | "
				+ req.message.description + " | " + req.message.mediaObject.webpageUrl,
				Toast.LENGTH_LONG).show();
		return true;
	}
}
