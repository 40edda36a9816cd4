package com.solvito.tiku;

import com.solvito.tiku.alarm.AlarmReceiver;
import com.solvito.tiku.db.ExamORM;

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
		Field orm = ExamORM.class.getDeclaredField("mExamORM");
		orm.setAccessible(true);
		orm.set(null, null);
	}

	/** Waits out the last seconds of a minute, so a test's alarm minute is still now when it fires. */
	public static void awayFromMinuteEnd() throws InterruptedException {
		if (Calendar.getInstance().get(Calendar.SECOND) >= 57) {
			Thread.sleep(4000);
		}
	}
}
