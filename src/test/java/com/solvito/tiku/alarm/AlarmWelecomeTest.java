/*
 * Exercises the alarm screen AlarmWelecome under Robolectric, opening it as the alarm receiver
 * does with a MediaPlayer already playing in ExamApplication's static field. The tests then check
 * what each button, key and clock tick does to that player, the vibrator, notifications, saved
 * preferences and the stored snooze. Each test opens the screen through open(), which keeps the
 * controller in screen so tearDown can take it down. The screen's clock runs on its own thread, so
 * the tick tests sleep in real time and then idle the main looper to run the work each tick
 * posted.
 */
package com.solvito.tiku.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.solvito.anquan.R;
import com.solvito.tiku.ExamApplication;
import com.solvito.tiku.TestState;
import com.solvito.tiku.activity.LoginPhoneActivity;
import com.solvito.tiku.activity.MainActivity;
import com.solvito.tiku.db.ExamORM;
import com.solvito.tiku.info.AccountInfo;
import com.solvito.tiku.info.TimerAlarm;
import com.solvito.tiku.util.MySharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.Calendar;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AlarmWelecomeTest {
	private Application app;
	private ShadowNotificationManager notifications;
	private ActivityController<AlarmWelecome> screen;

	@Before
	public void setUp() throws Exception {
		// ExamApplication's player and snooze list are static fields that outlive a single test,
		// so this reset runs before each one.
		TestState.resetForAlarm();
		app = RuntimeEnvironment.getApplication();
		notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	@After
	public void tearDown() throws Exception {
		// Some tests destroy the screen themselves, so only a screen that is still alive is
		// paused, stopped and destroyed here.
		if (!screen.get().isDestroyed()) {
			screen.pause().stop().destroy();
		}
		// The screen's clock thread ticks once more after it is destroyed: let that pass here.
		Thread.sleep(1100);
		// Runs whatever that late tick posted to the main thread, so it cannot act during the next
		// test.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the screen as AlarmReceiver does, while the alarm sound plays. */
	private AlarmWelecome open(boolean state) {
		// Tests judge the buttons, keys and tick limit by whether this static player ends up
		// stopped or null.
		ExamApplication.mediaPlayer = MediaPlayer.create(app, R.raw.wantiku1);
		ExamApplication.mediaPlayer.start();
		// State comes from the caller: the snooze test clicks the later button after opening with
		// false, and finds it hidden after reopening with true.
		Intent intent = new Intent(app, AlarmWelecome.class).putExtra("Hour", 7)
				.putExtra("Minute", 30).putExtra("State", state);
		// setup() takes the activity through create, start and resume, so the wake lock and
		// keyguard changes are already in place when it returns.
		screen = Robolectric.buildActivity(AlarmWelecome.class, intent).setup();
		return screen.get();
	}

	private boolean keyguardEnabled() {
		// The screen turns the keyguard off while it is up and on again when destroyed, as the
		// snooze test checks through this lock's shadow.
		return shadowOf(((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE))
				.newKeyguardLock("")).isEnabled();
	}

	private static String twoDigits(int value) {
		// Pads a value to two digits the way the screen and the notification show times: 7 becomes
		// "07" and 12 stays "12".
		return (value < 10 ? "0" : "") + value;
	}

	@Test
	public void snoozeStopsRingingSavesAndNotifies() {
		AlarmWelecome activity = open(false);
		Calendar now = Calendar.getInstance();
		// The large clock shows the current time, not the alarm's 7:30, so the expected text is
		// built from Calendar now.
		assertEquals(twoDigits(now.get(Calendar.HOUR_OF_DAY)) + ":" + twoDigits(now.get(Calendar.MINUTE)),
				((TextView) activity.findViewById(R.id.Tv_alarmtime)).getText().toString());
		assertFalse(((TextView) activity.findViewById(R.id.Tv_alarm_random)).getText().toString().isEmpty());
		assertEquals(View.GONE, activity.findViewById(R.id.tv_mines_after).getVisibility());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertFalse(keyguardEnabled());

		activity.findViewById(R.id.btn_alarm_later).performClick();

		assertNull(ExamApplication.mediaPlayer);
		// The snooze is now plus five minutes, and Calendar rolls hours over: at 23:58 it is
		// stored as Hour 0, Minute 3.
		Calendar later = Calendar.getInstance();
		later.add(Calendar.MINUTE, 5);
		TimerAlarm snooze = ExamApplication.listLaterAlarm.get(0);
		assertEquals(later.get(Calendar.HOUR_OF_DAY), snooze.Hour);
		assertEquals(later.get(Calendar.MINUTE), snooze.Minute);
		assertFalse(snooze.state);
		// The saved record uses unpadded numbers and the fixed flags true and false, so a snooze
		// at 08:03 is saved as "8:3:true:false" while the notification shows "08:03".
		assertEquals(snooze.Hour + ":" + snooze.Minute + ":true:false",
				MySharedPreferences.getMySharedPreferences(app).getValue("alarmlater", ""));
		Notification notification = notifications.getNotification(1);
		assertEquals("将在" + twoDigits(snooze.Hour) + ":" + twoDigits(snooze.Minute) + " 再次提醒您",
				shadowOf(notification).getContentText());
		assertTrue(activity.isFinishing());
		screen.pause().stop().destroy();
		// Destroying the screen gives back the wake lock and turns the keyguard on again.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(keyguardEnabled());
		// ExamApplication reports the same TimerAlarm object that was queued as the snooze.
		assertSame(snooze, ExamApplication.getTimerAlarm());

		// Opened again before the snooze is due, the screen shows when it will ring.
		activity = open(true);
		assertEquals(View.GONE, activity.findViewById(R.id.btn_alarm_later).getVisibility());
		// This text has no space before its last phrase, unlike the notification text, so the two
		// expected strings differ.
		assertEquals("将在" + twoDigits(snooze.Hour) + ":" + twoDigits(snooze.Minute) + "再次提醒您",
				((TextView) activity.findViewById(R.id.tv_mines_after)).getText().toString());
	}

	@Test
	public void doQuestionsOpensMainWhenLoggedInLoginWhenNotAndNothingWhenMainRuns() {
		// With no account stored, the click stops the sound, finishes the screen and opens the
		// phone login screen.
		open(true).findViewById(R.id.btn_do_papers).performClick();
		assertNull(ExamApplication.mediaPlayer);
		assertTrue(screen.get().isFinishing());
		assertEquals(LoginPhoneActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		screen.pause().stop().destroy();

		AccountInfo account = new AccountInfo();
		account.userId = 11;
		account.userName = "li";
		// Storing an account marks the app as logged in, as ExamORMTest checks; setNotify then
		// posts an alarm notification, which the click below must clear.
		ExamORM.getInstance(app).insertOrUpdateAccount(account, 1L, 1);
		new AlarmReceiver().setNotify(app, new TimerAlarm());
		open(true).findViewById(R.id.btn_do_papers).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertEquals(0, notifications.size());
		screen.pause().stop().destroy();

		// With isMainLive set to "1", the click starts no screen at all.
		MySharedPreferences.getMySharedPreferences(app).setValue("isMainLive", "1");
		open(true).findViewById(R.id.btn_do_papers).performClick();
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void ringingStopsAfterFortyTicks() throws Exception {
		AlarmWelecome activity = open(true);
		// AlarmNumber counts clock ticks, and setting it to 38 skips the wait for the first 38
		// ticks.
		Field ticks = AlarmWelecome.class.getDeclaredField("AlarmNumber");
		ticks.setAccessible(true);
		ticks.setInt(activity, 38);
		while (ticks.getInt(activity) < 39) {
			Thread.sleep(20);
		}
		// Polling only sees the counter change, so the short sleep and the idle let that tick's
		// main-thread work run first; at 39 ticks the sound still plays.
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ExamApplication.mediaPlayer.isPlaying());

		while (ticks.getInt(activity) < 40) {
			Thread.sleep(20);
		}
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		// At 40 ticks the screen stops the sound and releases the player, which leaves the static
		// field null.
		assertNull(ExamApplication.mediaPlayer);
	}

	@Test
	public void ringingStopsOnBackAndOnHomeKey() {
		open(true).onBackPressed();
		assertNull(ExamApplication.mediaPlayer);
		screen.pause().stop().destroy();

		open(false);
		// A repeat index of 0 loops the 300/200 ms pattern until it is cancelled, so the vibrator
		// stops afterwards only if the screen cancels it.
		ExamApplication.mVibrator.vibrate(new long[] { 300, 200 }, 0);
		screen.pause();
		// The home key arrives as the close-system-dialogs broadcast with reason "homekey", sent
		// while the screen is paused.
		app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
		shadowOf(Looper.getMainLooper()).idle();
		screen.stop();
		assertNull(ExamApplication.mediaPlayer);
		assertFalse(shadowOf(ExamApplication.mVibrator).isVibrating());
		screen.destroy();
	}

	@Test
	public void storedSnoozeRingsWhileScreenIsUp() throws Exception {
		TimerAlarm snooze = new TimerAlarm();
		// The snooze falls due in the current minute with state true, so the screen's next tick
		// finds it due.
		snooze.Minute = Calendar.getInstance().get(Calendar.MINUTE);
		snooze.state = true;
		ExamApplication.settAlarm(snooze);
		open(true);
		// With the player stopped first, isPlaying later can only come from the screen starting
		// the sound again.
		ExamApplication.mediaPlayer.stop();

		Thread.sleep(1200);
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(ExamApplication.mediaPlayer.isPlaying());
		assertEquals("亲，再不学习就老了！", shadowOf(notifications.getNotification(1)).getContentText());
		// A snooze that has rung is cleared from ExamApplication.
		assertNull(ExamApplication.getTimerAlarm());
	}
}
