/*
 * When an alarm broadcast arrives, builds a TimerAlarm from the current hour, minute and second,
 * then looks it up first in ExamApplication.listAlarm and then in ExamApplication.listLaterAlarm.
 * On a match, and only while another app is in front, it starts a looping sound or a repeating
 * vibration according to the stored entry's state. It then posts a message to mHandler, which
 * opens AlarmWelecome and posts the notification when the app is in the background, or only posts
 * the notification when it is in front. The notification manager is kept in a static field that
 * AlarmWelecome also uses and cancels.
 */
package com.solvito.tiku.alarm;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.solvito.anquan.R;
import com.solvito.tiku.ExamApplication;
import com.solvito.tiku.info.TimerAlarm;

import java.util.Calendar;

/**
 * 广播接收
 */
public class AlarmReceiver extends BroadcastReceiver {
	/**
	 * Probe alarm rebuilt on every broadcast; list lookups use contains and indexOf, so matching
	 * depends on TimerAlarm.equals.
	 */
	private TimerAlarm tAlarm = null;
	/**
	 * Created lazily by either setNotify and shared with AlarmWelecome, which cancels through it.
	 */
	public static NotificationManager mNotificationManager;

	/**
	 * msg.what 0 is the background case (open the alarm screen and notify); 1 is the foreground
	 * case (notify only); msg.obj is always the stored TimerAlarm.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				// FLAG_ACTIVITY_NEW_TASK is required because the start goes through the
				// application context, not an Activity.
				Intent	intent = new Intent(ExamApplication.getInstance(), AlarmWelecome.class);
					TimerAlarm tAlarm = (TimerAlarm) msg.obj;
					intent.putExtra("Hour", tAlarm.Hour);
					intent.putExtra("Minute", tAlarm.Minute);
					intent.putExtra("State", tAlarm.state);

					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					ExamApplication.getInstance().startActivity(intent);
					setNotify(ExamApplication.getInstance(), tAlarm);
					// Clearing the snooze target makes AlarmWelecome show the 5-minute button
					// instead of the "remind again at" text.
					ExamApplication.settAlarm(null);
				break;
			case 1:
				setNotify(ExamApplication.getInstance(),
						(TimerAlarm) msg.obj);
				break;
			}
		}
	};

	@Override
	public void onReceive(Context context, Intent intent) {
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		int minute = Calendar.getInstance().get(Calendar.MINUTE);
		int seconds = Calendar.getInstance().get(Calendar.SECOND);
		tAlarm = new TimerAlarm();
		tAlarm.Hour = hour;
		tAlarm.Minute = minute;
		tAlarm.Seconds = seconds;
		tAlarm.isAlarm = true;
		tAlarm.state = true;

		// Scheduled alarms take priority; a snooze entry for the same time is dropped so it does
		// not fire a second time.
		if (ExamApplication.listAlarm.contains(tAlarm)) {
			if (ExamApplication.listLaterAlarm.contains(tAlarm))
				ExamApplication.listLaterAlarm.remove(tAlarm);
			// The stored entry is used rather than the probe because its state carries the
			// sound-or-vibrate choice, while the probe's state is always true.
			TimerAlarm timerAlarm = ExamApplication.listAlarm
					.get(ExamApplication.listAlarm.indexOf(tAlarm));
			if (!isRunningForeground(context)) {
				// state true plays the looping sound; false starts a vibration that repeats until
				// cancelled.
				if (timerAlarm.state) {
					// 播放的音频是传进来的ID，在R里面找
					try {
						ExamApplication.mediaPlayer = MediaPlayer.create(
								context, R.raw.wantiku1);
						ExamApplication.mediaPlayer.setLooping(true);// 设置循环
						ExamApplication.mediaPlayer.start();
					} catch (Exception e) {
					}
				} else {
					// 第一个｛｝里面是节奏数组，第二个参数是重复起始下标，-1为不重复，0一直震动
					ExamApplication.mVibrator.vibrate(new long[] { 300, 200,
							300, 200, 200, 100 }, 0);
				}
			}

			Message msg = new Message();
			if (isRunningForeground(context)) {
				msg.what = 1;
			} else {
				msg.what = 0;
			}
			msg.obj = timerAlarm;
			mHandler.sendMessage(msg);
		} else if (ExamApplication.listLaterAlarm.contains(tAlarm)) {
			TimerAlarm timerAlarm = ExamApplication.listLaterAlarm
					.get(ExamApplication.listLaterAlarm.indexOf(tAlarm));
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < ExamApplication.listLaterAlarm.size(); i++) {
				sb.append(ExamApplication.listLaterAlarm.get(i).Hour + ":"
						+ ExamApplication.listLaterAlarm.get(i).Minute + ":"
						+ ExamApplication.listLaterAlarm.get(i).isAlarm + ":"
						+ ExamApplication.listLaterAlarm.get(i).state + ",");
			}
			String str = sb.toString();
			if(str.length()>1)
			{
				str = str.substring(0, str.length() - 1);
			}

			// 在不是当前Activity的时候。
			if (!isRunningForeground(context)) {
				if (timerAlarm.state) {
					try {
						// 播放的音频是传进来的ID，在R里面找
						ExamApplication.mediaPlayer = MediaPlayer.create(
								context, R.raw.wantiku1);
						ExamApplication.mediaPlayer.setLooping(true);// 设置循环
						ExamApplication.mediaPlayer.start();

					} catch (Exception e) {
					}
				} else {
					// 第一个｛｝里面是节奏数组，第二个参数是重复起始下标，-1为不重复，0一直震动
					ExamApplication.mVibrator.vibrate(new long[] { 300, 200,
							300, 200, 200, 100 }, 0);
				}
			}

			Message msg = new Message();
			if (isRunningForeground(context)) {
				msg.what = 1;
			} else {
				msg.what = 0;
			}
			msg.obj = timerAlarm;
			mHandler.sendMessage(msg);
			ExamApplication.listLaterAlarm.remove(tAlarm);
		}
	}

	/**
	 * Compares the package of the top activity in the most recent task with this app's package;
	 * true only on an exact, non-empty match.
	 */
	private boolean isRunningForeground(Context mContext) {
		ActivityManager am = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
		String currentPackageName = cn.getPackageName();
		if (!TextUtils.isEmpty(currentPackageName)
				&& currentPackageName.equals(mContext.getPackageName())) {
			return true;
		}
		return false;
	}

	/**
	 * Removes all of this app's notifications, then posts one persistent notification under id 1
	 * whose tap opens AlarmWelecome with the alarm's hour, minute and state, and isFromNotify
	 * false.
	 */
	public void setNotify(Context context, TimerAlarm tAlarm) {
		String ns = Context.NOTIFICATION_SERVICE;
		if (mNotificationManager == null) {
			mNotificationManager = (NotificationManager) context
					.getSystemService(ns);
		}
		mNotificationManager.cancelAll();

		int icon = R.drawable.ic_launcher;
		CharSequence tickerText = context.getResources().getString(
				R.string.app_name);
		long when = System.currentTimeMillis();

		Notification notification = new Notification(icon, tickerText, when);
		// FLAG_NO_CLEAR keeps it from being dismissed with clear-all; it goes away when
		// AlarmWelecome calls cancelAll.
		notification.flags = Notification.FLAG_NO_CLEAR;

		CharSequence contentTitle = context.getResources().getString(
				R.string.app_name);
		CharSequence contentText = "亲，再不学习就老了！";
		Intent notificationIntent = new Intent(context, AlarmWelecome.class);
		notificationIntent.putExtra("Hour", tAlarm.Hour);
		notificationIntent.putExtra("Minute", tAlarm.Minute);
		notificationIntent.putExtra("State", tAlarm.state);
		notificationIntent.putExtra("isFromNotify", false);
		// SINGLE_TOP delivers the tap to an AlarmWelecome already on top instead of stacking a
		// second copy.
		notificationIntent
				.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		Log.v("exam8", "isFromNotify put_Receiver = true,Hour = "+tAlarm.Hour+",Minute = "+tAlarm.Minute);

		// Request code 0: a pending intent that already exists for the same target gets these
		// extras.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(context, contentTitle, contentText,
				contentIntent);

		mNotificationManager.notify(1, notification);
	}
}
