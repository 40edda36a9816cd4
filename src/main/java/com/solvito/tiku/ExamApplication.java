package com.solvito.tiku;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.text.TextUtils;

import com.solvito.tiku.alarm.AlarmReceiver;
import com.solvito.tiku.db.ExamORM;
import com.solvito.tiku.info.AccountInfo;
import com.solvito.tiku.info.TimerAlarm;
import com.solvito.tiku.util.MySharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the alarms, the ringing player and vibrator, and the stored snooze, and
 * asks AlarmReceiver to check the alarms at the start of every minute.
 */
public class ExamApplication extends Application {
	/**
	 * Set at the start of onCreate; getInstance and the account lookups see null before then.
	 */
	private static ExamApplication mInstance;

	/**
	 * Read from preferences in onCreate. AlarmListActivity edits this list in place and saves it
	 * under "alarm".
	 */
	public static List<TimerAlarm> listAlarm = new ArrayList<TimerAlarm>();
	/**
	 * Read from "alarmlater" in onCreate.
	 */
	public static List<TimerAlarm> listLaterAlarm = new ArrayList<TimerAlarm>();
	public static MediaPlayer mediaPlayer;
	public static Vibrator mVibrator;
	/** Set by HomeWatcherReceiver when the home key leaves the alarm screen. */
	public static boolean HomeKeyState = false;
	/** The snooze the alarm screen is waiting for. */
	private static TimerAlarm tAlarm;

	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
		mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		MySharedPreferences prefs = MySharedPreferences.getMySharedPreferences(this);
		// No main screen runs in a new process.
		prefs.setValue("isMainLive", "");
		// Alarms saved by the alarm list, and snoozes saved by the alarm screen.
		readAlarms(prefs.getValue("alarm", ""), listAlarm);
		readAlarms(prefs.getValue("alarmlater", ""), listLaterAlarm);
		// AlarmReceiver matches the current minute, so it runs at the start of each minute.
		long minute = 60 * 1000;
		// The same target, request code 0 and flags 0 on every start give an equal PendingIntent,
		// so setRepeating replaces the earlier schedule instead of adding one.
		PendingIntent check = PendingIntent.getBroadcast(this, 0,
				new Intent(this, AlarmReceiver.class), 0);
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// The first trigger is the next whole minute. At 125,000 ms since the epoch, 125000 /
		// 60000 = 2, so (2 + 1) * 60000 = 180,000.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				(System.currentTimeMillis() / minute + 1) * minute, minute, check);
	}

	/** Reads alarms saved as "H:M:isAlarm:state", comma separated, into the list. */
	private static void readAlarms(String saved, List<TimerAlarm> into) {
		// Absent or empty text leaves the list as it is. Items are appended, never merged. An item
		// with fewer than four parts, or an hour or minute that is not a number, throws and stops
		// onCreate.
		if (!TextUtils.isEmpty(saved)) {
			for (String item : saved.split(",")) {
				String[] parts = item.split(":");
				TimerAlarm alarm = new TimerAlarm();
				alarm.Hour = Integer.parseInt(parts[0]);
				alarm.Minute = Integer.parseInt(parts[1]);
				// Any text other than "true", ignoring case, reads as false.
				alarm.isAlarm = Boolean.parseBoolean(parts[2]);
				alarm.state = Boolean.parseBoolean(parts[3]);
				into.add(alarm);
			}
		}
	}

	public static ExamApplication getInstance() {
		return mInstance;
	}

	public static void settAlarm(TimerAlarm alarm) {
		tAlarm = alarm;
	}

	public static TimerAlarm getTimerAlarm() {
		return tAlarm;
	}

	/** The last stored account, or null when nobody has logged in. */
	public static AccountInfo getAccountInfo() {
		// Needs onCreate to have run, because mInstance is the context passed.
		return ExamORM.getInstance(mInstance).queryLastUser();
	}

	public static boolean getLogined() {
		return getAccountInfo() != null;
	}

	/** This edition has no exam areas (VersionConfig.getGWyuanState() is false). */
	public static int getExamAreaId() {
		return 0;
	}
}
