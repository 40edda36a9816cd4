package com.solvito.tiku.alarm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TimePicker;

import com.solvito.anquan.R;
import com.solvito.tiku.ExamApplication;
import com.solvito.tiku.activity.BaseActivity;
import com.solvito.tiku.info.TimerAlarm;
import com.solvito.tiku.util.MySharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The study alarms that AlarmReceiver rings (ExamApplication.listAlarm): adds one at the picked
 * time, with sound or vibration, and a tap on a row switches it on or off. Each change is saved
 * in the preference "alarm".
 */
public class AlarmListActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private TimePicker mTimePicker;
	private CheckBox mCbRing;// 响铃
	private ListView mLvAlarm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alarm_list);
		mTimePicker = (TimePicker) findViewById(R.id.tp_alarm);
		// Shows 24-hour times, matching the "HH:mm" rows.
		mTimePicker.setIs24HourView(true);
		mCbRing = (CheckBox) findViewById(R.id.cb_alarm_ring);
		mLvAlarm = (ListView) findViewById(R.id.lv_alarm);
		mLvAlarm.setOnItemClickListener(this);
		findViewById(R.id.btn_alarm_add).setOnClickListener(this);
		showAlarms();
	}

	@Override
	public void onClick(View v) { // 添加提醒
		TimerAlarm tAlarm = new TimerAlarm();
		tAlarm.Hour = mTimePicker.getCurrentHour();
		tAlarm.Minute = mTimePicker.getCurrentMinute();
		// A newly added alarm always starts switched on; the check box only picks sound or
		// vibration.
		tAlarm.isAlarm = true;
		tAlarm.state = mCbRing.isChecked();
		// An alarm already listed at that time is replaced.
		List<TimerAlarm> alarms = ExamApplication.listAlarm;
		// This matches on hour and minute only, unlike TimerAlarm.equals. A switched-off alarm at
		// that time is replaced by an on one and keeps its row.
		int i = 0;
		while (i < alarms.size()
				&& (alarms.get(i).Hour != tAlarm.Hour || alarms.get(i).Minute != tAlarm.Minute)) {
			i++;
		}
		if (i < alarms.size()) {
			alarms.set(i, tAlarm);
		} else {
			alarms.add(tAlarm);
		}
		saveAlarms();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row positions equal list indexes, because showAlarms rebuilds the rows in list order
		// after every change.
		TimerAlarm alarm = ExamApplication.listAlarm.get(position);
		alarm.isAlarm = !alarm.isAlarm;
		saveAlarms();
	}

	/** Saves the alarms as "H:M:isAlarm:state", comma separated, and shows them again. */
	private void saveAlarms() {
		List<String> items = new ArrayList<String>();
		for (TimerAlarm alarm : ExamApplication.listAlarm) {
			// There is no zero padding, e.g. "7:5:true:false", which readAlarms parses back. An
			// empty list saves "".
			items.add(alarm.Hour + ":" + alarm.Minute + ":" + alarm.isAlarm + ":" + alarm.state);
		}
		MySharedPreferences.getMySharedPreferences(this).setValue("alarm",
				TextUtils.join(",", items));
		showAlarms();
	}

	/** One row an alarm, "HH:mm 响铃" or "HH:mm 震动", checked while it is on. */
	private void showAlarms() {
		List<TimerAlarm> alarms = ExamApplication.listAlarm;
		List<String> rows = new ArrayList<String>();
		for (TimerAlarm alarm : alarms) {
			// Locale.US keeps ASCII digits; 7:05 shows as "07:05".
			rows.add(String.format(Locale.US, "%02d:%02d %s", alarm.Hour, alarm.Minute,
					getString(alarm.state ? R.string.alarm_ring : R.string.alarm_vibrate)));
		}
		mLvAlarm.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_multiple_choice, rows));
		// This runs after setAdapter, which clears the list's checked states, so the ticks are set
		// again each time.
		for (int i = 0; i < alarms.size(); i++) {
			mLvAlarm.setItemChecked(i, alarms.get(i).isAlarm);
		}
	}
}
