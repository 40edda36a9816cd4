// Stand-in for the share SDK, which no package registry serves: it shows what a share would send.
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.ShareContent;

public class WeiXinShareContent extends ShareContent {
	@Override
	public SHARE_MEDIA getPlatform() {
		return SHARE_MEDIA.WEIXIN;
	}
}
