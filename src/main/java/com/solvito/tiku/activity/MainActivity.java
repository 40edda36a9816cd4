package com.solvito.tiku.activity;

import android.os.Bundle;
import android.view.View;

import com.solvito.anquan.R;
import com.solvito.tiku.util.IntentUtil;
import com.solvito.tiku.util.MySharedPreferences;

/**
 * The launcher screen: its one button opens the study alarms. While it runs, "isMainLive" is set,
 * so the alarm screen does not open it a second time.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		findViewById(R.id.btn_study_alarm).setOnClickListener(this);
		// This is written with commit before the screen is shown. onDestroy writes "" back, and a
		// new process also starts from "".
		MySharedPreferences.getMySharedPreferences(this).setValue("isMainLive", "1");
	}

	@Override
	public void onClick(View v) { // 学习提醒
		IntentUtil.startAlarmListActivity(this);
	}

	@Override
	protected void onDestroy() {
		MySharedPreferences.getMySharedPreferences(this).setValue("isMainLive", "");
		super.onDestroy();
	}
}
