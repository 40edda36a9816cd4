package com.solvito.tiku.activity;

import android.os.Bundle;

import com.solvito.tiku.util.MySharedPreferences;

/**
 * The launcher screen. While it runs, "isMainLive" is set, so the alarm screen does not open it a
 * second time.
 */
public class MainActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MySharedPreferences.getMySharedPreferences(this).setValue("isMainLive", "1");
	}

	@Override
	protected void onDestroy() {
		MySharedPreferences.getMySharedPreferences(this).setValue("isMainLive", "");
		super.onDestroy();
	}
}
