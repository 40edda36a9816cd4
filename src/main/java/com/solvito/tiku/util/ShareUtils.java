/*
 * Prepares a one-image share through the Umeng social SDK and opens its platform picker, and also
 * offers a static shortcut that sends a web-page message straight to WeChat. An instance keeps the
 * activity, image, text, title and target URL. share first registers the QQ and QZone handlers,
 * plus WeChat and WeChat Moments handlers when a WeChat app id is set, then builds one content
 * object per platform and calls openShare. Credentials come from VersionConfig.getShareIds(), read
 * as the QQ app id and key at indexes 0 and 1 and the WeChat app id and secret at 2 and 3.
 */
package com.solvito.tiku.util;

import android.app.Activity;
import android.graphics.Bitmap;

import com.solvito.anquan.R;
import com.solvito.tiku.ExamApplication;
import com.solvito.tiku.config.VersionConfig;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class ShareUtils {
	private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
	
	public Activity context;
	private Bitmap bitmap;
	public String targetUrl;
	/**
	 * Defaults to true, so the five-argument constructor sends only the image and link to WeChat,
	 * Moments and QQ; QZone ignores this flag and gets the text and title whenever they are
	 * non-null.
	 */
	private boolean bOnlyImage=true;
	private String content;
	private String shareTitle;
	
	public ShareUtils(Activity context, String content, Bitmap bitmap, String targetUrl, String shareTitle) {
		super();
		this.context = context;
		this.targetUrl = targetUrl;
		this.content = content;
		this.bitmap = bitmap;
		this.shareTitle = shareTitle;
		// A null target URL is replaced by the wantiku string resource, so targetUrl is non-null
		// after construction unless the public field is reassigned.
		if(this.targetUrl == null){
			this.targetUrl = context.getResources().getString(R.string.wantiku);
		}
	}
	
	public ShareUtils(Activity context, String content, Bitmap bitmap,
			String targetUrl, String shareTitle , boolean bOnlyImage) {
		super();
		this.context = context;
		this.targetUrl = targetUrl;
		this.content = content;
		this.bitmap = bitmap;
		this.shareTitle = shareTitle;
		if(this.targetUrl == null){
			this.targetUrl = context.getResources().getString(R.string.wantiku);
		}
		// Matches the other constructor except that the caller picks bOnlyImage; passing false
		// lets the content and title reach every platform.
		this.bOnlyImage = bOnlyImage;
	}

	/**
	 * Handlers must be registered before setShareContent runs, because it ends by opening the
	 * picker for the platforms configured at that point.
	 */
	public void share() {
		configPlatforms();
		setShareContent();
	}
	
	public void configPlatforms() {
		addQQQZonePlatform();
		addWXPlatform();
	}
	
	private void addQQQZonePlatform() {
		String appId = VersionConfig.getShareIds()[0];
		String appKey = VersionConfig.getShareIds()[1];
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(context, appId, appKey);
		qqSsoHandler.addToSocialSDK();
		
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(context, appId, appKey);
		qZoneSsoHandler.addToSocialSDK();
	}

	private void addWXPlatform() {
		String appId = VersionConfig.getShareIds()[2];
		String appSecret = VersionConfig.getShareIds()[3];
		// An empty WeChat app id skips both WeChat handlers, and setShareContent then removes
		// those two platforms from the picker. Both handlers use the same credentials, and the
		// second is marked for Moments with setToCircle(true).
		if (!"".equals(appId)) {
			UMWXHandler wxHandler = new UMWXHandler(context, appId, appSecret);
			wxHandler.addToSocialSDK();
			UMWXHandler wxCircleHandler = new UMWXHandler(context, appId, appSecret);
			wxCircleHandler.setToCircle(true);
			wxCircleHandler.addToSocialSDK();
		}
	}

	private void setShareContent() {
		mController.getConfig().setSsoHandler(new TencentWBSsoHandler());
		// This one UMImage is attached to the service and to each of the four per-platform content
		// objects below.
		UMImage localImage = new UMImage(context, bitmap);
		mController.setShareImage(localImage);
		
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		if(!bOnlyImage ){
			if (content != null)
				weixinContent.setShareContent(content);

			if (shareTitle != null)
				weixinContent.setTitle(shareTitle);
		}
		
		weixinContent.setShareImage(localImage);
		
		if (targetUrl != null)
			weixinContent.setTargetUrl(targetUrl);
		mController.setShareMedia(weixinContent);

		CircleShareContent circleMedia = new CircleShareContent();
		if(!bOnlyImage){
			if (content != null)
				circleMedia.setShareContent(content);

			if (shareTitle != null)
				circleMedia.setTitle(shareTitle);
		}

		if (targetUrl != null)
			circleMedia.setTargetUrl(targetUrl);
		circleMedia.setShareImage(localImage);
		mController.setShareMedia(circleMedia);

		QZoneShareContent qzone = new QZoneShareContent();
		if (content != null)
			qzone.setShareContent(content);

		if (targetUrl != null)
			qzone.setTargetUrl(targetUrl);

		if (shareTitle != null)
			qzone.setTitle(shareTitle);
		
		qzone.setShareImage(localImage);
		mController.setShareMedia(qzone);

		QQShareContent qqShareContent = new QQShareContent();
		if(!bOnlyImage){
			if (shareTitle != null)
				qqShareContent.setTitle(shareTitle);
			if (content != null)
				qqShareContent.setShareContent(content);
		}
		if (targetUrl != null)
			qqShareContent.setTargetUrl(targetUrl);

		qqShareContent.setShareImage(localImage);
		mController.setShareMedia(qqShareContent);

		// SINA and TENCENT are always removed. The picker then lists WeChat Moments, WeChat, QQ
		// and QZone in that order, or only QQ and QZone when the WeChat app id is empty.
		mController.getConfig().removePlatform(SHARE_MEDIA.SINA);
		mController.getConfig().removePlatform(SHARE_MEDIA.TENCENT);

		String appId = VersionConfig.getShareIds()[2];
		if ("".equals(appId)) {
			mController.getConfig().removePlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
			mController.getConfig().removePlatform(SHARE_MEDIA.WEIXIN);
			mController.getConfig().setPlatformOrder(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
		} else
			mController.getConfig().setPlatformOrder(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);

		mController.openShare(context, false);
	}
	
	/**
	 * Sends a web-page link with title, description and thumbnail directly through the WeChat API:
	 * flag 0 targets a chat session and any other value targets the timeline. The transaction id
	 * is the current time in milliseconds. The WeChat app id at index 2 must be non-empty;
	 * otherwise wxHandler stays null and the sendReq call throws NullPointerException.
	 */
	public static void wechatShare(int flag, String weburl, String title, String description, Bitmap thumb) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = weburl;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = description;
		msg.setThumbImage(thumb);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
		
		String appId = VersionConfig.getShareIds()[2];
		String appSecret = VersionConfig.getShareIds()[3];
		 UMWXHandler wxHandler =null;
		if (flag == 0 && !"".equals(appId)) {
			wxHandler = new UMWXHandler(ExamApplication.getInstance(), appId, appSecret);
			wxHandler.addToSocialSDK();
		} else if (!"".equals(appId)) {
			wxHandler = new UMWXHandler(ExamApplication.getInstance(), appId, appSecret);
			wxHandler.setToCircle(true);
			wxHandler.addToSocialSDK();
		}
		wxHandler.getWXApi().sendReq(req);
	}

}
