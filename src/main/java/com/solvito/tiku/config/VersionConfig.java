package com.solvito.tiku.config;

/**
 * Settings of this edition of the app.
 */
public class VersionConfig {
	/**
	 * The share SDK ids: QQ app id, QQ app key, WeChat app id, WeChat app secret. These are
	 * placeholders: replace them with the app's registered ids. An empty WeChat id leaves WeChat
	 * out of the share panel.
	 */
	private static final String[] SHARE_IDS = { "REPLACE_QQ_APP_ID", "REPLACE_QQ_APP_KEY",
			"REPLACE_WECHAT_APP_ID", "REPLACE_WECHAT_APP_SECRET" };

	/** Whether this is the civil-service edition, whose papers are kept per exam area. */
	public static boolean getGWyuanState() {
		// false makes ExamApplication.getExamAreaId answer 0.
		return false;
	}

	/**
	 * Returns the array itself, so a change to an entry is seen by every caller.
	 */
	public static String[] getShareIds() {
		return SHARE_IDS;
	}
}
