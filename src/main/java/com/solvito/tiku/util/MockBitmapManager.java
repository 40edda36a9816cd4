/*
 * Maps integer icon-type codes to drawable resource ids for the home screen. Day codes run 0..12,
 * and each night code is its day code plus 100, so Rush_exam 4 pairs with Rush_exam_night 104. A
 * single lazily created instance, reached through getInstance, builds the lookup tables in its
 * constructor, and the getters only read them. Only mNormalDrawableMap receives entries, holding
 * both day and night codes, so a caller gets the night icon by passing the night code to
 * getNormalDrawable.
 */
package com.solvito.tiku.util;

import com.solvito.anquan.R;

import java.util.HashMap;

public class MockBitmapManager {
	/**
	 * Day icon codes, each used as a key in mNormalDrawableMap; its night counterpart is this
	 * value plus 100.
	 */
	public static final int Past_exam = 0;
	public static final int Template_exam = 1;
	public static final int Special_capacity = 2;
	public static final int Quick_capacity = 3;
	public static final int Rush_exam = 4;
	public static final int Report_capacity = 5;
	public static final int TextBook_synchronization = 6;
	public static final int Exam_shoot = 7;
	public static final int Error_high_frequency = 8;
	public static final int Error_exercise = 9;
	public static final int Simulated_Test = 10;
	public static final int Big_Data = 11;
	public static final int Secret_Paper = 12;
	
	/**
	 * Night codes sit exactly 100 above their day codes, so code - 100 recovers the day type. They
	 * share the day codes' map without colliding, because the day range ends at 12.
	 */
	public static final int Past_exam_night = 100;
	public static final int Template_exam_night = 101;
	public static final int Special_capacity_night = 102;
	public static final int Quick_capacity_night = 103;
	public static final int Rush_exam_night = 104;
	public static final int Report_capacity_night = 105;
	public static final int TextBook_synchronization_night = 106;
	public static final int Exam_shoot_night = 107;
	public static final int Error_high_frequency_night = 108;
	public static final int Error_exercise_night = 109;
	public static final int Simulated_Test_night = 110;
	public static final int Big_Data_night = 111;
	public static final int Secret_Paper_night = 112;
	
	/**
	 * Stays null until the first getInstance call and then holds the single instance.
	 */
	public static MockBitmapManager mockBitmapManager = null;

	private HashMap<Integer, Integer> mNormalDrawableMap;

	private HashMap<Integer, Integer> mNightDrawableMap;

	private HashMap<Integer, Integer> mNormalDisabledDrawableMap;
	private HashMap<Integer, Integer> mNightDisabledDrawableMap;

	/**
	 * Creates the instance on the first call and returns that same object on every later call, so
	 * the tables are built once.
	 */
	public static MockBitmapManager getInstance() {
		if (mockBitmapManager == null) {
			mockBitmapManager = new MockBitmapManager();
		}
		return mockBitmapManager;
	}

	/**
	 * Both the day and night entries go into mNormalDrawableMap, keyed 0..12 and 100..112. The
	 * other three maps are created empty here.
	 */
	private MockBitmapManager() {
		mNormalDrawableMap = new HashMap<Integer, Integer>();
		mNightDrawableMap = new HashMap<Integer, Integer>();
		mNormalDisabledDrawableMap = new HashMap<Integer, Integer>();
		mNightDisabledDrawableMap = new HashMap<Integer, Integer>();

		mNormalDrawableMap.put(Past_exam, R.drawable.selector_home_exam_icon);
		mNormalDrawableMap.put(Template_exam, R.drawable.selector_home_template_icon);
		mNormalDrawableMap.put(Special_capacity, R.drawable.selector_home_subject_icon);
		mNormalDrawableMap.put(Quick_capacity, R.drawable.selector_home_quick_icon);
		mNormalDrawableMap.put(Rush_exam, R.drawable.selector_home_rush_exam_icon);
		mNormalDrawableMap.put(Report_capacity, R.drawable.selector_home_report_capacity_icon);
		mNormalDrawableMap.put(TextBook_synchronization, R.drawable.selector_home_textbook_icon);
		// Exam_shoot maps to fireiconloading rather than to a selector, and its night entry at 107
		// reuses the same drawable, so both themes show one icon.
		mNormalDrawableMap.put(Exam_shoot, R.drawable.fireiconloading);
		mNormalDrawableMap.put(Error_high_frequency, R.drawable.selector_home_high_frequency_icon);
		mNormalDrawableMap.put(Error_exercise, R.drawable.selector_home_error_exercise_icon);
		mNormalDrawableMap.put(Simulated_Test, R.drawable.selector_home_simulated_test_icon);
		mNormalDrawableMap.put(Big_Data, R.drawable.selector_home_bigdata_test_icon);
		mNormalDrawableMap.put(Secret_Paper, R.drawable.selector_home_secret_icon);
		
		// Night entries use the same map, so getNormalDrawable(Past_exam_night), that is 100,
		// returns selector_home_exam_icon_night.
		mNormalDrawableMap.put(Past_exam_night, R.drawable.selector_home_exam_icon_night);
		mNormalDrawableMap.put(Template_exam_night, R.drawable.selector_home_template_icon_night);
		mNormalDrawableMap.put(Special_capacity_night, R.drawable.selector_home_subject_icon_night);
		mNormalDrawableMap.put(Quick_capacity_night, R.drawable.selector_home_quick_icon_night);
		mNormalDrawableMap.put(Rush_exam_night, R.drawable.selector_home_rush_exam_icon_night);
		mNormalDrawableMap.put(Report_capacity_night, R.drawable.selector_home_report_capacity_icon_night);
		mNormalDrawableMap.put(TextBook_synchronization_night, R.drawable.selector_home_textbook_icon_night);
		mNormalDrawableMap.put(Exam_shoot_night, R.drawable.fireiconloading);
		mNormalDrawableMap.put(Error_high_frequency_night, R.drawable.selector_home_high_frequency_icon_night);
		mNormalDrawableMap.put(Error_exercise_night, R.drawable.selector_home_error_exercise_icon_night);
		mNormalDrawableMap.put(Simulated_Test_night, R.drawable.selector_home_simulated_test_icon_night);
		mNormalDrawableMap.put(Big_Data_night, R.drawable.selector_home_bigdata_test_icon_night);
		mNormalDrawableMap.put(Secret_Paper_night, R.drawable.selector_home_secret_icon_night);
	}

	/**
	 * The type must be a key that was put into mNormalDrawableMap. For any other value, get
	 * returns null and unboxing it to int throws NullPointerException.
	 */
	public int getNormalDrawable(int normalType) {
		return mNormalDrawableMap.get(normalType);
	}

	/**
	 * Reads mNightDrawableMap, which the constructor leaves empty, so any type yields null and the
	 * unboxing throws NullPointerException; night icons come from getNormalDrawable with codes
	 * 100..112.
	 */
	public int getNightDrawable(int normalType) {
		return mNightDrawableMap.get(normalType);
	}

	/**
	 * A key absent from mNormalDisabledDrawableMap throws NullPointerException when the result is
	 * unboxed.
	 */
	public int getNormalDisabledDrawable(int normalType) {
		return mNormalDisabledDrawableMap.get(normalType);
	}

	/**
	 * As with getNormalDisabledDrawable, this map is empty after construction, so each call
	 * unboxes null and throws NullPointerException.
	 */
	public int getNightDisabledDrawable(int normalType) {
		return mNightDisabledDrawableMap.get(normalType);
	}

}
