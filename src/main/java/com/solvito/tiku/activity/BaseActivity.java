package com.solvito.tiku.activity;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's screens; a support FragmentActivity so that screens can host support fragments
 * such as BannerFragment.
 */
public class BaseActivity extends FragmentActivity {
}
