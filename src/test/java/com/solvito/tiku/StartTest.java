/*
 * Starts the app under Robolectric and checks how it comes up. ExamApplication must be the
 * application object and the one getInstance returns. Its onCreate must have scheduled a repeating
 * RTC_WAKEUP broadcast to AlarmReceiver at whole minutes. MainActivity must be the launcher
 * activity, and it must hold "isMainLive" at "1" while alive and write it back empty when
 * destroyed.
 */
package com.solvito.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.solvito.tiku.activity.MainActivity;
import com.solvito.tiku.alarm.AlarmReceiver;
import com.solvito.tiku.util.MySharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startsApplicationScheduleAndLauncherScreen() {
		Context app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof ExamApplication);
		assertEquals(app, ExamApplication.getInstance());

		// Nothing else in this test schedules an alarm, so the next scheduled alarm is the one
		// ExamApplication.onCreate set.
		ScheduledAlarm check = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, check.getType());
		assertEquals(60 * 1000, check.getIntervalMs());
		// The first trigger is (now / 60000 + 1) * 60000, the start of the next minute: at now =
		// 125000 ms it is 180000, leaving a remainder of zero.
		assertEquals(0, check.getTriggerAtMs() % (60 * 1000));
		// The PendingIntent's saved intent names the component that the broadcast goes to.
		Intent fired = shadowOf(check.operation).getSavedIntent();
		assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());

		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// The launcher intent is limited to this package, so it resolves through this app's own
		// launcher filter.
		ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
		assertEquals(MainActivity.class.getName(), info.activityInfo.name);

		// setup takes the activity through create, start and resume, so onCreate has already
		// written isMainLive.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		MySharedPreferences prefs = MySharedPreferences.getMySharedPreferences(app);
		assertEquals("1", prefs.getValue("isMainLive", ""));
		System.out.println("Started " + app.getClass().getName() + ", opened "
				+ main.get().getClass().getName());
		// destroy runs onDestroy, which writes the empty value back.
		main.pause().stop().destroy();
		assertEquals("", prefs.getValue("isMainLive", ""));
	}
}
