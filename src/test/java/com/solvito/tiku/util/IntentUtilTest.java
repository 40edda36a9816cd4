/*
 * Checks IntentUtil's screen launchers from a running MainActivity, reading each started intent
 * and pending transition from the activity's shadow. One test calls every public method by
 * reflection with made-up arguments. The other two check the extras, animations and request codes
 * of single launchers.
 */
package com.solvito.tiku.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.solvito.anquan.R;
import com.solvito.tiku.activity.BonusRecordActivity;
import com.solvito.tiku.activity.DisplayPapersActivity;
import com.solvito.tiku.activity.MainActivity;
import com.solvito.tiku.activity.WebviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class IntentUtilTest {
	private Activity activity;
	private ShadowActivity shadow;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadow = shadowOf(activity);
	}

	private static Bundle bundle(String key, String value) {
		Bundle bundle = new Bundle();
		bundle.putString(key, value);
		return bundle;
	}

	@Test
	public void everyLauncherOpensADeclaredScreenWithTheCallersExtras() throws Exception {
		int launchers = 0;
		// Only public methods are called, and with a null receiver, so each one must be static.
		for (Method method : IntentUtil.class.getDeclaredMethods()) {
			if (!Modifier.isPublic(method.getModifiers())) {
				continue;
			}
			Object[] args = new Object[method.getParameterCount()];
			for (int i = 0; i < args.length; i++) {
				Class<?> type = method.getParameterTypes()[i];
				// Each argument is chosen by type: a Bundle holds "key" set to "bundled", a String
				// is "given", and any other parameter gets the activity.
				args[i] = type == Bundle.class ? bundle("key", "bundled")
						: type == String.class ? "given" : activity;
			}
			method.invoke(null, args);
			launchers++;

			Intent started = shadow.getNextStartedActivity();
			// Resolving the intent through the package manager shows its target is an activity
			// declared in this app.
			ResolveInfo screen = activity.getPackageManager().resolveActivity(started, 0);
			assertNotNull(method.getName(), screen);
			assertEquals(activity.getPackageName(), screen.activityInfo.packageName);
			// When a launcher's last parameter is a Bundle, that bundle's extras must reach the
			// started intent.
			if (method.getParameterTypes()[args.length - 1] == Bundle.class) {
				assertEquals(method.getName(), "bundled", started.getStringExtra("key"));
			}
		}
		// There are exactly 65 public launchers, so adding or removing one changes this count.
		assertEquals(65, launchers);
	}

	@Test
	public void launchersSetTheirOwnExtras() {
		IntentUtil.startRecommendActivity(activity);
		Intent recommend = shadow.getNextStartedActivity();
		assertEquals(WebviewActivity.class.getName(), recommend.getComponent().getClassName());
		assertEquals("Recommend", recommend.getStringExtra("Type"));

		IntentUtil.startMyPurchaseActivity(activity, "orders");
		Intent purchase = shadow.getNextStartedActivity();
		assertEquals("orders", purchase.getStringExtra("title"));
		// The title comes from the caller, while Type is fixed at 0.
		assertEquals(0, purchase.getIntExtra("Type", -1));

		IntentUtil.startNotificationMessageActivity(activity);
		assertEquals("0", shadow.getNextStartedActivity().getStringExtra("Flag"));

		IntentUtil.startMessageInfo(activity, bundle("Flag", "9"));
		// The caller's Flag of "9" is replaced by "0".
		assertEquals("0", shadow.getNextStartedActivity().getStringExtra("Flag"));
	}

	@Test
	public void transitionsResultCodesAndTheMainLauncherFromAnyContext() {
		IntentUtil.startLoginActivity(activity);
		// The login launcher sets the right-in enter animation and the plain exit animation.
		assertEquals(R.anim.animation_right_in, shadow.getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.animation, shadow.getPendingTransitionExitAnimationResourceId());

		IntentUtil.startBonusRecord1Activity(activity, bundle("key", "value"));
		ShadowActivity.IntentForResult bonus = shadow.getNextStartedActivityForResult();
		assertEquals(BonusRecordActivity.class.getName(), bonus.intent.getComponent().getClassName());
		// Both launchers that start for a result use request code 546.
		assertEquals(546, bonus.requestCode);
		IntentUtil.startDisplayPapersForAcitvity(activity, bundle("key", "value"));
		ShadowActivity.IntentForResult papers = shadow.getNextStartedActivityForResult();
		assertEquals(DisplayPapersActivity.class.getName(), papers.intent.getComponent().getClassName());
		assertEquals(546, papers.requestCode);

		Context app = RuntimeEnvironment.getApplication();
		// The main screen can be started from an application context as well as from an activity.
		IntentUtil.startMainActivity(app);
		assertEquals(MainActivity.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}
}
