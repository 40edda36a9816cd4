// Stand-in for the old WeChat SDK, which no package registry serves: it shows what a request would send.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {
	public String webpageUrl;
}
