/*
 * Drives AlarmReceiver through the app's own per-minute schedule, as the system would. Each test
 * starts with no static state and another app's task in front. It fills ExamApplication's alarm
 * lists directly, through AlarmListActivity or from saved preferences. It then sends the scheduled
 * broadcast, runs the main looper, and checks the vibrator, media player, started activity,
 * notifications and both lists. Alarms are built at the current minute plus an offset, so matching
 * the current minute decides which ones ring.
 */
package com.solvito.tiku.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TimePicker;

import com.solvito.anquan.R;
import com.solvito.tiku.ExamApplication;
import com.solvito.tiku.TestState;
import com.solvito.tiku.activity.MainActivity;
import com.solvito.tiku.info.TimerAlarm;
import com.solvito.tiku.util.MySharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
	/**
	 * The application Robolectric created; its onCreate has already scheduled the broadcast that
	 * fireSchedule sends.
	 */
	private Application app;
	/**
	 * Records the notifications posted through the NotificationManager, so tests can count them
	 * and read one back by its id.
	 */
	private ShadowNotificationManager notifications;

	@Before
	public void setUp() throws Exception {
		// Clears static alarm state left by earlier tests and waits out the last seconds of a
		// minute, so an alarm built at offset 0 still matches the minute when the broadcast fires.
		TestState.resetForAlarm();
		app = RuntimeEnvironment.getApplication();
		notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
		// By default another package's task is in front; appInFrontOnlyNotifies puts this app's
		// task there instead.
		inFront("com.other.app");
	}

	private void inFront(String packageName) {
		// The shadow reports this one task in place of the real task list, with its top activity
		// in the given package.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(packageName, packageName + ".Top");
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(task));
	}

	private static TimerAlarm alarmInMinutes(int minutes, boolean isAlarm, boolean state) {
		// Calendar.add carries over into the hour and the day: at 23:59, one minute ahead gives
		// hour 0 and minute 0, and minus one at 0:00 gives 23:59.
		Calendar at = Calendar.getInstance();
		at.add(Calendar.MINUTE, minutes);
		TimerAlarm alarm = new TimerAlarm();
		alarm.Hour = at.get(Calendar.HOUR_OF_DAY);
		alarm.Minute = at.get(Calendar.MINUTE);
		alarm.isAlarm = isAlarm;
		alarm.state = state;
		return alarm;
	}

	/** Fires the app's own per-minute schedule, as AlarmManager would. */
	private void fireSchedule() throws Exception {
		// The next scheduled alarm is the one ExamApplication.onCreate set, and its PendingIntent
		// broadcasts to AlarmReceiver.
		shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm().operation.send();
		// The broadcast is delivered on the main looper, so idling the looper runs the receiver
		// before the test asserts anything.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Adds an alarm at the alarm's time in the alarm list screen, as a user would. */
	private static void add(AlarmListActivity list, TimerAlarm alarm) {
		// onClick reads the picker and the ring box, so both are set before the click; a checked
		// box gives state true, which rings with sound, and an unchecked box vibrates.
		TimePicker picker = (TimePicker) list.findViewById(R.id.tp_alarm);
		picker.setCurrentHour(alarm.Hour);
		picker.setCurrentMinute(alarm.Minute);
		((CheckBox) list.findViewById(R.id.cb_alarm_ring)).setChecked(alarm.state);
		list.findViewById(R.id.btn_alarm_add).performClick();
	}

	/** Starts the application again, as a new process would. */
	private void restart() {
		// readAlarms appends to the list, so it is emptied first, or the saved alarm would load
		// next to the copy already in memory; listLaterAlarm is left as it is, and setUp has
		// emptied it.
		ExamApplication.listAlarm.clear();
		// The instance initializer attaches the test application as base context before onCreate.
		// onCreate then reads both preferences, replaces the instance and the vibrator, and
		// schedules again with an equal PendingIntent, which replaces the earlier schedule.
		new ExamApplication() {
			{
				attachBaseContext(app);
			}
		}.onCreate();
	}

	@Test
	public void alarmSetInListRingsAfterRestart() throws Exception {
		// The list screen is reached the way a user reaches it: the main screen's button starts
		// it, and the started intent builds it.
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.btn_study_alarm).performClick();
		Intent opened = shadowOf(main).getNextStartedActivity();
		add(Robolectric.buildActivity(AlarmListActivity.class, opened).setup().get(),
				alarmInMinutes(0, true, false));

		// Only the "alarm" preference written by the list screen outlasts the restart, so a ring
		// here shows that the saved form reads back.
		restart();
		fireSchedule();

		// With state false the receiver is expected to vibrate rather than play a sound.
		assertTrue(shadowOf(ExamApplication.mVibrator).isVibrating());
		assertEquals(AlarmWelecome.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertEquals(1, notifications.size());
	}

	@Test
	public void sameTimeStaysOneRowAndAlarmSwitchedOffDoesNotRing() throws Exception {
		// Adding at a time that is already listed replaces that row. The second add therefore
		// leaves one row with the vibrate label, checked because isAlarm is true.
		AlarmListActivity list = Robolectric.setupActivity(AlarmListActivity.class);
		TimerAlarm alarm = alarmInMinutes(0, true, true);
		add(list, alarm);
		alarm.state = false;
		add(list, alarm);
		ListView rows = (ListView) list.findViewById(R.id.lv_alarm);
		assertEquals(1, rows.getCount());
		assertEquals(String.format("%02d:%02d 震动", alarm.Hour, alarm.Minute), rows.getItemAtPosition(0));
		assertTrue(rows.isItemChecked(0));

		// A row click flips isAlarm and saves at once, so the preference reads "H:M:false:false".
		shadowOf(rows).performItemClick(0);

		assertFalse(rows.isItemChecked(0));
		assertEquals(alarm.Hour + ":" + alarm.Minute + ":false:false",
				MySharedPreferences.getMySharedPreferences(app).getValue("alarm", ""));
		// The alarm still matches the minute, but once switched off it is expected to post no
		// notification.
		fireSchedule();
		assertEquals(0, notifications.size());
	}

	@Test
	public void storedAlarmRingsOpensAlarmScreenAndNotifies() throws Exception {
		TimerAlarm alarm = alarmInMinutes(0, true, true);
		ExamApplication.listAlarm.add(alarm);
		// A pending snooze five minutes ahead; the last assertion expects the ring to set it back
		// to null.
		ExamApplication.settAlarm(alarmInMinutes(5, true, true));

		fireSchedule();

		// With state true the shared media player is expected to play, and to loop.
		assertTrue(ExamApplication.mediaPlayer.isPlaying());
		assertTrue(ExamApplication.mediaPlayer.isLooping());
		Intent screen = shadowOf(app).getNextStartedActivity();
		assertEquals(AlarmWelecome.class.getName(), screen.getComponent().getClassName());
		// Starting an activity from a receiver's context, outside any activity, needs
		// FLAG_ACTIVITY_NEW_TASK.
		assertTrue((screen.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// The alarm screen gets the matched alarm's hour, minute and state as extras.
		assertEquals(alarm.Hour, screen.getIntExtra("Hour", -1));
		assertEquals(alarm.Minute, screen.getIntExtra("Minute", -1));
		assertTrue(screen.getBooleanExtra("State", false));
		// The notification is posted under id 1. FLAG_NO_CLEAR keeps a clear-all from removing it,
		// and its content intent also opens the alarm screen.
		Notification notification = notifications.getNotification(1);
		assertEquals(Notification.FLAG_NO_CLEAR, notification.flags & Notification.FLAG_NO_CLEAR);
		assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle());
		assertEquals("亲，再不学习就老了！", shadowOf(notification).getContentText());
		assertEquals(AlarmWelecome.class.getName(), shadowOf(notification.contentIntent)
				.getSavedIntent().getComponent().getClassName());
		assertNull(ExamApplication.getTimerAlarm());
	}

	@Test
	public void appInFrontOnlyNotifies() throws Exception {
		// With this app's own task on top, the receiver is expected only to notify: no player, no
		// vibration and no started screen.
		inFront(app.getPackageName());
		ExamApplication.listAlarm.add(alarmInMinutes(0, true, false));

		fireSchedule();

		assertEquals(1, notifications.size());
		assertNull(ExamApplication.mediaPlayer);
		assertFalse(shadowOf(ExamApplication.mVibrator).isVibrating());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void snoozedAlarmRingsOnceThenIsDropped() throws Exception {
		// A snooze at the current minute is expected to ring once by vibration and then leave
		// listLaterAlarm.
		ExamApplication.listLaterAlarm.add(alarmInMinutes(0, true, false));

		fireSchedule();

		assertTrue(shadowOf(ExamApplication.mVibrator).isVibrating());
		assertEquals(AlarmWelecome.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertEquals(1, notifications.size());
		assertTrue(ExamApplication.listLaterAlarm.isEmpty());
	}

	@Test
	public void storedAlarmDropsSnoozedCopyOfSameMinute() throws Exception {
		// When a stored alarm and a snooze share the current minute, the snooze is dropped and the
		// stored alarm stays.
		ExamApplication.listAlarm.add(alarmInMinutes(0, true, true));
		ExamApplication.listLaterAlarm.add(alarmInMinutes(0, true, true));

		fireSchedule();

		assertTrue(ExamApplication.listLaterAlarm.isEmpty());
		assertEquals(1, ExamApplication.listAlarm.size());
	}

	@Test
	public void alarmAtAnotherMinuteDoesNothing() throws Exception {
		// One alarm is a minute ahead and one snooze a minute behind, so both miss the current
		// minute. The past snooze is kept, so snoozes leave the list only when their minute
		// matches.
		ExamApplication.listAlarm.add(alarmInMinutes(1, true, true));
		ExamApplication.listLaterAlarm.add(alarmInMinutes(-1, true, true));

		fireSchedule();

		assertEquals(0, notifications.size());
		assertNull(ExamApplication.mediaPlayer);
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals(1, ExamApplication.listLaterAlarm.size());
	}

	@Test
	public void savedSnoozeIsBackAfterRestart() {
		// Two saved snoozes: "7:5:true:false" reads as hour 7, minute 5, switched on and
		// vibrating, and the second ends in true, so it rings. No broadcast is sent, so their
		// times need not match the current minute.
		MySharedPreferences.getMySharedPreferences(app).setValue("alarmlater", "7:5:true:false,23:59:true:true");

		restart();

		assertEquals(2, ExamApplication.listLaterAlarm.size());
		TimerAlarm first = ExamApplication.listLaterAlarm.get(0);
		assertEquals(7, first.Hour);
		assertEquals(5, first.Minute);
		assertTrue(first.isAlarm);
		assertFalse(first.state);
		assertTrue(ExamApplication.listLaterAlarm.get(1).state);
	}
}
