package com.solvito.tiku;

import com.solvito.tiku.alarm.AlarmReceiver;
import com.solvito.tiku.db.ExamORM;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.Calendar;

/** Static fields of app classes survive between Robolectric tests: each test starts from none. */
public final class TestState {
	public static void reset() throws Exception {
		ExamApplication.listAlarm.clear();
		ExamApplication.listLaterAlarm.clear();
		ExamApplication.settAlarm(null);
		ExamApplication.mediaPlayer = null;
		ExamApplication.HomeKeyState = false;
		AlarmReceiver.mNotificationManager = null;
		// mExamORM is private, so reflection is used to clear the cached ORM between tests.
		Field orm = ExamORM.class.getDeclaredField("mExamORM");
		orm.setAccessible(true);
		orm.set(null, null);
	}

	/**
	 * For alarm tests: no state, an alarm sound that plays, and a minute that is not about to end,
	 * so a test's alarm minute is still now when it fires.
	 */
	public static void resetForAlarm() throws Exception {
		reset();
		// Gives every media source a length of 1000 ms, so the alarm player can prepare and play.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// At second 57 or later, waiting 4 s moves into the next minute, e.g. from 58 s to 02 s.
		if (Calendar.getInstance().get(Calendar.SECOND) >= 57) {
			Thread.sleep(4000);
		}
	}
}
