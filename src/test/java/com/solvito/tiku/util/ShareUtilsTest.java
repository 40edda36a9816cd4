/*
 * Drives ShareUtils from a started MainActivity and reads back what it would send. share() opens a
 * dialog with one row per platform: the platform name, then the title, text, link and image set
 * for it, joined by " | ". wechatShare instead reports its request as a toast.
 */
package com.solvito.tiku.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;

import com.solvito.anquan.R;
import com.solvito.tiku.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareUtilsTest {
	private Activity activity;
	private Bitmap bitmap;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
	}

	/**
	 * Reads the most recently shown dialog, so each call must come right after the share() it
	 * checks.
	 */
	private static CharSequence[] panel() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
	}

	@Test
	public void panelOffersWeChatMomentsWeChatQqQzoneWithImageAndLink() {
		new ShareUtils(activity, "text", bitmap, "https://page", "title").share();

		// Moments comes first in the panel; WeChat, Moments and QQ carry only link and image,
		// while QZone also gets title and text.
		assertArrayEquals(new CharSequence[] {
				"WEIXIN_CIRCLE: https://page | image",
				"WEIXIN: https://page | image",
				"QQ: https://page | image",
				"QZONE: title | text | https://page | image" }, panel());
	}

	@Test
	public void textTitleAndLinkFallback() {
		// With the extra false argument, the WeChat row also carries title and text.
		new ShareUtils(activity, "text", bitmap, "https://page", "title", false).share();
		assertEquals("WEIXIN: title | text | https://page | image", panel()[1].toString());

		// A null link makes the QQ row show the wantiku string instead of a link.
		new ShareUtils(activity, "text", bitmap, null, "title").share();
		assertEquals("QQ: " + activity.getString(R.string.wantiku) + " | image", panel()[2].toString());
	}

	@Test
	public void wechatShareSendsToChatForFlagZeroAndMomentsOtherwise() {
		// Flag 0 goes to a WeChat chat and flag 1 to Moments; the toast ends with title,
		// description and link in that order.
		ShareUtils.wechatShare(0, "https://page", "title", "about", bitmap);
		String chat = ShadowToast.getTextOfLatestToast();
		assertTrue(chat, chat.startsWith("WeChat chat"));
		assertTrue(chat, chat.endsWith("title | about | https://page"));

		ShareUtils.wechatShare(1, "https://page", "title", "about", bitmap);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("WeChat Moments"));
	}
}
