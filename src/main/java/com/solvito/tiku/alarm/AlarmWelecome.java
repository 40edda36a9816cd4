/*
 * Full-screen alarm page shown when an alarm rings. onCreate picks a random encouragement, shows
 * the time and snooze state, and starts a thread that ticks once a second into mAlarmHandler. That
 * handler refreshes the clock, silences the alarm after 40 ticks, and rings again when the snooze
 * target minute comes up. onResume wakes and unlocks the screen and registers the home-key
 * receiver, and onPause releases the wake lock and keyguard. The two buttons either stop the alarm
 * and open the main or login screen, or save a 5-minute snooze into ExamApplication.listLaterAlarm
 * and the preferences. Sound, vibrator, snooze target and notification manager are static state
 * shared with AlarmReceiver through ExamApplication.
 */
package com.solvito.tiku.alarm;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solvito.anquan.R;
import com.solvito.tiku.ExamApplication;
import com.solvito.tiku.activity.BaseActivity;
import com.solvito.tiku.info.TimerAlarm;
import com.solvito.tiku.util.IntentUtil;
import com.solvito.tiku.util.MySharedPreferences;
import com.solvito.tiku.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class AlarmWelecome extends BaseActivity implements View.OnClickListener {
	private TextView mTvAlarmTime; // 当前时间
	private TextView mTvRandom;// 鼓励语

	/**
	 * Set when the user snoozes, so onDestroy keeps the snooze target instead of clearing it.
	 */
	private boolean IsLaterBtn = false;
	private Button mBtnAlarmLater;// 5分钟后
	private Button mBtnAlarmDo;// 去做题
	private TextView mTvMinesAfter;
	/**
	 * Static, so there is one home-key receiver per process; each onResume unregisters the earlier
	 * registration and replaces the reference with a new one.
	 */
	private static HomeWatcherReceiver mHomeKeyReceiver = null;// 监听home键

	/**
	 * volatile because the ticker thread reads it while onDestroy writes it on the main thread;
	 * the loop ends within one sleep after it turns false.
	 */
	private volatile boolean bAlarm = true;
	private KeyguardManager keyguardManager;
	private KeyguardManager.KeyguardLock keyguardLock;
	PowerManager.WakeLock wakeLock; // 解锁
	private PowerManager pm;

	private List<String> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alarm_welecome);
		mTvAlarmTime = (TextView) findViewById(R.id.Tv_alarmtime);
		mBtnAlarmLater = (Button) findViewById(R.id.btn_alarm_later);
		mBtnAlarmDo = (Button) findViewById(R.id.btn_do_papers);
		mTvMinesAfter = (TextView) findViewById(R.id.tv_mines_after);
		mBtnAlarmLater.setOnClickListener(this);
		mBtnAlarmDo.setOnClickListener(this);

		mTvRandom = (TextView) findViewById(R.id.Tv_alarm_random);
		// 创建鼓励语
		list = new ArrayList<String>();
		list.add("向学霸致敬！");
		list.add("从现在起，做个安静的扫地僧。");
		list.add("千万不要自己骗自己哦~");
		list.add("先做再说，远离拖延。");
		list.add("每天刷几题，考试不再难！");
		list.add("明日何其多，现在行动吧！");
		list.add("亲~制定个学习计划吧~");
		list.add("今天的目标是刷多少题呢？");
		list.add("你必须非常努力，才能看起来毫不费力。");
		list.add("心有多大，舞台就有多大。");
		list.add("人生没有彩排，每天都是现场直播。");
		list.add("业精于勤，荒于嬉。");
		list.add("行动是治愈拖延的良药。");
		list.add("志存当高远，一起来刷题！");
		// 随机显示
		Random random = new Random();
		// nextInt(size) yields an index from 0 to 13 over the 14 messages.
		mTvRandom.setText(list.get(random.nextInt(list.size())));

		TvAlarmTime();
		AlarmThread();
	}

	/**
	 * Runs on every onResume, creating a fresh keyguard lock and a full wake lock;
	 * ACQUIRE_CAUSES_WAKEUP turns the screen on. onPause releases both.
	 */
	public void unlockScreen() {
		// 键盘锁管理器对象
		keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		keyguardLock = keyguardManager.newKeyguardLock("");
		// 解锁
		keyguardLock.disableKeyguard();

		// 获取电源管理器对象
		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// 获取PowerManager.WakeLock对象,后面的参数|表示同时传入多个值,最后的是LogCat里用的Tag
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK
				| PowerManager.ACQUIRE_CAUSES_WAKEUP
				| PowerManager.ON_AFTER_RELEASE, "SimpleTimer");
		// 点亮屏幕
		if (!wakeLock.isHeld()) {
			wakeLock.acquire();
		}
	}

	/**
	 * Unregistering first keeps at most one registration alive when onResume runs repeatedly.
	 */
	private static void registerHomeKeyReceiver(Context context) {
		unregisterHomeKeyReceiver(context);
		mHomeKeyReceiver = new HomeWatcherReceiver();
		final IntentFilter homeFilter = new IntentFilter(
				Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

		context.registerReceiver(mHomeKeyReceiver, homeFilter);
	}

	private static void unregisterHomeKeyReceiver(Context context) {
		if (null != mHomeKeyReceiver) {
			context.unregisterReceiver(mHomeKeyReceiver);
			mHomeKeyReceiver = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		unlockScreen();// 唤醒屏幕
		registerHomeKeyReceiver(this);// 广播
	}

	// 动态获取时间
	private void AlarmThread() {
		// Each pass sleeps about one second, bumps AlarmNumber and posts to mAlarmHandler, so
		// AlarmNumber counts roughly seconds since start or the last reset.
		Thread AlarmThread = new Thread() {
			@Override
			public void run() {
				super.run();
				while (bAlarm) {

					Utils.sleep(1000);
					AlarmNumber = AlarmNumber + 1;
					mAlarmHandler.sendEmptyMessage(0);
				}
			}
		};
		AlarmThread.start();
	}

	private Handler mAlarmHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			mTvAlarmTime.setText(new StringBuilder().append(
					getAlarmFormat(Calendar.getInstance().get(
							Calendar.HOUR_OF_DAY)))
					.append(":")
					.append(getAlarmFormat(Calendar.getInstance().get(
							Calendar.MINUTE))).toString());
			// After 40 ticks (about 40 seconds) the sound and vibration are stopped and the
			// counter restarts.
			if (ExamApplication.mediaPlayer != null
					|| ExamApplication.mVibrator.hasVibrator()) {
				if (AlarmNumber >= 40) {
					Log.v("stopAlarm", "handleMessage--stop");
					AlarmNumber = 0;
					stopAlarm();
				}
			}

			// Only the minute is compared: a target of 08:35 matches when the current minute is
			// 35. The setNotify call below passes later false, which clears the snooze target, so
			// on the next tick getTimerAlarm returns null and the alarm does not restart.
			if (ExamApplication.getTimerAlarm() != null) {
				if (ExamApplication.getTimerAlarm().Minute == Calendar
						.getInstance().get(Calendar.MINUTE)) {
					AlarmNumber = 0;
					mTvMinesAfter.setVisibility(View.GONE);
					mBtnAlarmLater.setVisibility(View.VISIBLE);

					Log.v("exam8", "ExamApplication.getTimerAlarm().state = "
							+ ExamApplication.getTimerAlarm().state
							+ ",ExamApplication.mediaPlayer = "
							+ ExamApplication.mediaPlayer);
					if (ExamApplication.getTimerAlarm().state) {
						// 播放的音频是传进来的ID，在R里面找
						try {
							ExamApplication.mediaPlayer = MediaPlayer.create(
									AlarmWelecome.this, R.raw.wantiku1);
							ExamApplication.mediaPlayer.setLooping(true);// 设置循环
							ExamApplication.mediaPlayer.start();
						} catch (Exception e) {
							Log.v("exam8", " e) = " + e.toString());
						}
					} else {
						// 第一个｛｝里面是节奏数组，第二个参数是重复起始下标，-1为不重复，0一直震动
						ExamApplication.mVibrator.vibrate(new long[] { 300,
								200, 300, 200, 200, 100 }, 0);
					}
					// The new TimerAlarm has none of its fields set here, so the notification
					// extras carry its defaults.
					TimerAlarm tAlarm = new TimerAlarm();
					setNotify(AlarmWelecome.this, tAlarm, false);
				}
			}
		}
	};

	private int AlarmNumber = 0;

	/**
	 * With a pending snooze it shows "remind again at HH:mm" and hides the later button. The
	 * second check reverts to the button when the target minute is the current one, meaning the
	 * snooze is ringing now.
	 */
	private void TvAlarmTime() {
		mTvAlarmTime.setText(new StringBuilder()
				.append(getAlarmFormat(Calendar.getInstance().get(
						Calendar.HOUR_OF_DAY)))
				.append(":")
				.append(getAlarmFormat(Calendar.getInstance().get(
						Calendar.MINUTE))).toString());
		if (ExamApplication.getTimerAlarm() != null) {
			mTvMinesAfter.setText("将在"
					+ getAlarmFormat(ExamApplication.getTimerAlarm().Hour)
					+ ":"
					+ getAlarmFormat(ExamApplication.getTimerAlarm().Minute)
					+ "再次提醒您");
			mTvMinesAfter.setVisibility(View.VISIBLE);
			mBtnAlarmLater.setVisibility(View.GONE);
		} else {
			mTvMinesAfter.setVisibility(View.GONE);
			mBtnAlarmLater.setVisibility(View.VISIBLE);
		}
		if (ExamApplication.getTimerAlarm() != null) {
			if (ExamApplication.getTimerAlarm().Minute == Calendar.getInstance()
					.get(Calendar.MINUTE)) {
				mTvMinesAfter.setVisibility(View.GONE);
				mBtnAlarmLater.setVisibility(View.VISIBLE);
			}
		} else {
			mTvMinesAfter.setVisibility(View.GONE);
			mBtnAlarmLater.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_do_papers:
			Log.v("stopAlarm", "btn_do_papers");
			stopAlarm();

			// Navigation happens only when the isMainLive preference returns the default;
			// otherwise the screen just closes.
			if ((MySharedPreferences.getMySharedPreferences(this).getValue(
					"isMainLive", "")).equals("")) {
				if (ExamApplication.getLogined()) {
					Intent intent = new Intent();
					intent.setClassName(AlarmWelecome.this,
							"com.solvito.tiku.activity.MainActivity");
					startActivity(intent); // 启动Activity

				} else {
					IntentUtil.startLoginPhoneActivity(AlarmWelecome.this);
				}
			}
			// The alarm has been dealt with, so its persistent notification is removed.
			if (AlarmReceiver.mNotificationManager != null) {
				AlarmReceiver.mNotificationManager.cancelAll();
			}
			this.finish();
			this.overridePendingTransition(R.anim.animation,
					R.anim.animation_right_out);
			break;
		case R.id.btn_alarm_later: // 5分钟后
			Log.v("stopAlarm", "btn_alarm_later");
			stopAlarm();
			TimerAlarm tAlarm = new TimerAlarm();
			// Date arithmetic carries over hours and midnight, e.g. 07:58 gives 08:03 and 23:57
			// gives 00:02.
			Date da = new Date(new Date().getTime() + (5 * 60 * 1000));
			tAlarm.Hour = da.getHours();
			tAlarm.Minute = da.getMinutes();
			tAlarm.isAlarm = true;
			// Keeps the sound-or-vibrate choice from the launching intent, defaulting to sound.
			tAlarm.state = getIntent().getBooleanExtra("State", true);
			ExamApplication.listLaterAlarm.add(tAlarm);

			// Saves every snoozed alarm as "H:M:isAlarm:state", comma separated, each with its own
			// state. The list is non-empty here, so trimming the last character is safe.
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < ExamApplication.listLaterAlarm.size(); i++) {
				sb.append(ExamApplication.listLaterAlarm.get(i).Hour + ":"
						+ ExamApplication.listLaterAlarm.get(i).Minute + ":"
						+ ExamApplication.listLaterAlarm.get(i).isAlarm + ":"
						+ ExamApplication.listLaterAlarm.get(i).state + ",");
			}
			String str = sb.toString();
			str = str.substring(0, str.length() - 1);
			MySharedPreferences.getMySharedPreferences(this).setValue(
					"alarmlater", str);
			IsLaterBtn = true;
			// later true stores this snooze as ExamApplication's target and shows its time in the
			// notification.
			setNotify(this, tAlarm, true);
			this.finish();
			this.overridePendingTransition(R.anim.animation,
					R.anim.animation_right_out);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.v("stopAlarm", "onPause--on");
		if (wakeLock != null) {
			wakeLock.release();
		}
		if (keyguardLock != null) {
			// The keyguard disabled in onResume is enabled again here.
			keyguardLock.reenableKeyguard();
		}
	}

	@Override
	public void onBackPressed() {
		Log.v("stopAlarm", "onBackPressed -- onBackPressed");
			stopAlarm();
	}

	@Override
	protected void onStop() {
		Log.v("stopAlarm", "onStop -- on");
		// When ExamApplication.HomeKeyState is set, leaving the screen silences the alarm;
		// onDestroy resets the flag.
		if (ExamApplication.HomeKeyState) {
			stopAlarm();
		}
		super.onStop();
	}

	/**
	 * Same notification as AlarmReceiver.setNotify, but isFromNotify is true and later picks both
	 * the text and whether the snooze target is set or cleared.
	 */
	public void setNotify(Context context, TimerAlarm tAlarm, boolean later) {
		String ns = Context.NOTIFICATION_SERVICE;
		if (AlarmReceiver.mNotificationManager == null) {
			AlarmReceiver.mNotificationManager = (NotificationManager) context
					.getSystemService(ns);
		}
		AlarmReceiver.mNotificationManager.cancelAll();

		int icon = R.drawable.ic_launcher;
		CharSequence tickerText = context.getResources().getString(
				R.string.app_name);
		long when = System.currentTimeMillis();

		Notification notification = new Notification(icon, tickerText, when);
		notification.flags = Notification.FLAG_NO_CLEAR;

		CharSequence contentTitle = context.getResources().getString(
				R.string.app_name);
		CharSequence contentText;
		if (later) {
			contentText = "将在"
					+ getAlarmFormat(tAlarm.Hour)
					+ ":"
					+ getAlarmFormat(tAlarm.Minute)
					+ " "
					+ "再次提醒您";
			ExamApplication.settAlarm(tAlarm);
		} else {
			contentText = "亲，再不学习就老了！";
			ExamApplication.settAlarm(null);
		}

		Intent notificationIntent = new Intent(context, AlarmWelecome.class);
		notificationIntent.putExtra("Hour", tAlarm.Hour);
		notificationIntent.putExtra("Minute", tAlarm.Minute);
		notificationIntent.putExtra("State", tAlarm.state);
		notificationIntent.putExtra("isFromNotify", true);
		Log.v("exam8", "isFromNotify put_5mins = true,Hour = "+tAlarm.Hour+",Minute = "+tAlarm.Minute);

		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(context, contentTitle, contentText,
				contentIntent);

		AlarmReceiver.mNotificationManager.notify(1, notification);
	}

	/**
	 * Pads to two digits: 7 gives "07", 12 stays "12".
	 */
	private String getAlarmFormat(int timerAlarm) {
		if (timerAlarm < 10) {
			return "0" + timerAlarm;
		} else {
			return timerAlarm + "";
		}
	}

	/**
	 * The player is released and nulled only if it is still playing; nulling it lets the handler
	 * and the next ring see that no player exists.
	 */
	public void stopAlarm() {
		Log.v("stopAlarm", "YES");
		if (ExamApplication.mVibrator.hasVibrator()) {
			ExamApplication.mVibrator.cancel();
		}

		if (ExamApplication.mediaPlayer != null
				&& ExamApplication.mediaPlayer.isPlaying()) {
			ExamApplication.mediaPlayer.stop();
			ExamApplication.mediaPlayer.release();
			ExamApplication.mediaPlayer = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A snooze target survives the screen closing only when it was set by the later button.
		if (!IsLaterBtn) {
			ExamApplication.settAlarm(null);
		}
		Log.v("stopAlarm", "onDestroy--stop");
		stopAlarm();
		// Lets the ticker thread's loop end so it stops posting to this handler.
		bAlarm = false;
		ExamApplication.HomeKeyState = false;
		unregisterHomeKeyReceiver(this);
	}
}
