package com.solvito.tiku.alarm;

import com.solvito.tiku.activity.BaseActivity;

public class AlarmListActivity extends BaseActivity {
}
