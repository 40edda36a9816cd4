/*
 * A screen that adds no code to BaseActivity's FragmentActivity behavior.
 */
package com.solvito.tiku.picture;

import com.solvito.tiku.activity.BaseActivity;

public class PreviewPictureActivity extends BaseActivity {
}
