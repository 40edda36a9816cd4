/*
 * A screen that adds no code to BaseActivity's FragmentActivity behavior.
 */
package com.solvito.tiku.activity;

public class CollectActivity extends BaseActivity {
}
