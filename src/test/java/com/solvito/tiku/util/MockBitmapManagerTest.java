/*
 * Checks under Robolectric that each feature type from Past_exam through Secret_Paper, and its
 * night variant at type plus 100, maps through getNormalDrawable to a drawable the application can
 * load.
 */
package com.solvito.tiku.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MockBitmapManagerTest {
	@Test
	public void everyFeatureTypeAndItsNightTwinHasADrawable() {
		Context app = RuntimeEnvironment.getApplication();
		MockBitmapManager icons = MockBitmapManager.getInstance();
		for (int type = MockBitmapManager.Past_exam; type <= MockBitmapManager.Secret_Paper; type++) {
			int day = icons.getNormalDrawable(type);
			int night = icons.getNormalDrawable(type + 100);
			assertNotNull(app.getDrawable(day));
			assertNotNull(app.getDrawable(night));
			// Exam_shoot alone may use one drawable for both day and night; every other type must
			// differ.
			if (type != MockBitmapManager.Exam_shoot) {
				assertNotEquals(day, night);
			}
		}
	}
}
