package com.solvito.tiku.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solvito.tiku.ExamApplication;

/**
 * Registered by AlarmWelecome for ACTION_CLOSE_SYSTEM_DIALOGS: marks that the home key was pressed,
 * so the alarm screen stops ringing when it goes to the background.
 */
public class HomeWatcherReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// Other reasons, such as the recent-apps key, leave the flag unchanged.
		if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
				&& "homekey".equals(intent.getStringExtra("reason"))) {
			// This receiver never sets it back to false.
			ExamApplication.HomeKeyState = true;
		}
	}
}
