/*
 * A screen that adds no code to BaseActivity's FragmentActivity behavior.
 */
package com.solvito.tiku.scan;

import com.solvito.tiku.activity.BaseActivity;

public class MipcaActivityCapture extends BaseActivity {
}
