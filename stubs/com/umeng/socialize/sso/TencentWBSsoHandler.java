// Stand-in for the share SDK, which no package registry serves: it shows what a share would send.
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class TencentWBSsoHandler extends UMSsoHandler {
	public TencentWBSsoHandler() {
		super(SHARE_MEDIA.TENCENT);
	}
}
