// Stand-in for the share SDK, which no package registry serves: it shows what a share would send.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA, TENCENT
}
