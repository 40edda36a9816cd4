package com.solvito.tiku.util;

import com.solvito.anquan.R;

import java.util.HashMap;

/**
 * Maps feature-type constants to drawable resource ids for the home icons. Each day-mode type has
 * a night-mode twin at the same value plus 100, for example Rush_exam 4 and Rush_exam_night 104.
 */
public class MockBitmapManager {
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
	 * Lazily created by getInstance(); the check-then-assign has no locking.
	 */
	public static MockBitmapManager mockBitampManager = null;

	private HashMap<Integer, Integer> mNorma1DrawableMap;

	private HashMap<Integer, Integer> mNightDrawableMap;

	private HashMap<Integer, Integer> mNorma1DisabledDrawableMap;
	private HashMap<Integer, Integer> mNightDisabledDrawableMap;

	/**
	 * Creates the instance on first call and returns that same instance afterwards.
	 */
	public static MockBitmapManager getInstance() {
		if (mockBitampManager == null) {
			mockBitampManager = new MockBitmapManager();
		}
		return mockBitampManager;
	}

	/**
	 * Both the day and night entries go into mNorma1DrawableMap, keyed 0..12 and 100..112. The
	 * other three maps are created empty here.
	 */
	private MockBitmapManager() {
		mNorma1DrawableMap = new HashMap<Integer, Integer>();
		mNightDrawableMap = new HashMap<Integer, Integer>();
		mNorma1DisabledDrawableMap = new HashMap<Integer, Integer>();
		mNightDisabledDrawableMap = new HashMap<Integer, Integer>();

		mNorma1DrawableMap.put(Past_exam, R.drawable.selector_home_exam_icon);
		mNorma1DrawableMap.put(Template_exam, R.drawable.selector_home_template_icon);
		mNorma1DrawableMap.put(Special_capacity, R.drawable.selector_home_subject_icon);
		mNorma1DrawableMap.put(Quick_capacity, R.drawable.selector_home_quick_icon);
		mNorma1DrawableMap.put(Rush_exam, R.drawable.selector_home_rush_exam_icon);
		mNorma1DrawableMap.put(Report_capacity, R.drawable.selector_home_report_capacity_icon);
		mNorma1DrawableMap.put(TextBook_synchronization, R.drawable.selector_home_textbook_icon);
		// Exam_shoot uses the same drawable as Exam_shoot_night below.
		mNorma1DrawableMap.put(Exam_shoot, R.drawable.fireiconloading);
		mNorma1DrawableMap.put(Error_high_frequency, R.drawable.selector_home_high_frequency_icon);
		mNorma1DrawableMap.put(Error_exercise, R.drawable.selector_home_error_exercise_icon);
		mNorma1DrawableMap.put(Simulated_Test, R.drawable.selector_home_simulated_test_icon);
		mNorma1DrawableMap.put(Big_Data, R.drawable.selector_home_bigdata_test_icon);
		mNorma1DrawableMap.put(Secret_Paper, R.drawable.selector_home_secret_icon);
		
		mNorma1DrawableMap.put(Past_exam_night, R.drawable.selector_home_exam_icon_night);
		mNorma1DrawableMap.put(Template_exam_night, R.drawable.selector_home_template_icon_night);
		mNorma1DrawableMap.put(Special_capacity_night, R.drawable.selector_home_subject_icon_night);
		mNorma1DrawableMap.put(Quick_capacity_night, R.drawable.selector_home_quick_icon_night);
		mNorma1DrawableMap.put(Rush_exam_night, R.drawable.selector_home_rush_exam_icon_night);
		mNorma1DrawableMap.put(Report_capacity_night, R.drawable.selector_home_report_capacity_icon_night);
		mNorma1DrawableMap.put(TextBook_synchronization_night, R.drawable.selector_home_textbook_icon_night);
		mNorma1DrawableMap.put(Exam_shoot_night, R.drawable.fireiconloading);
		mNorma1DrawableMap.put(Error_high_frequency_night, R.drawable.selector_home_high_frequency_icon_night);
		mNorma1DrawableMap.put(Error_exercise_night, R.drawable.selector_home_error_exercise_icon_night);
		mNorma1DrawableMap.put(Simulated_Test_night, R.drawable.selector_home_simulated_test_icon_night);
		mNorma1DrawableMap.put(Big_Data_night, R.drawable.selector_home_bigdata_test_icon_night);
		mNorma1DrawableMap.put(Secret_Paper_night, R.drawable.selector_home_secret_icon_night);
	}

	/**
	 * The type must be a key that was put into mNorma1DrawableMap. For any other value, get
	 * returns null and unboxing it to int throws NullPointerException.
	 */
	public int getNorma1Drawable(int normalType) {
		return mNorma1DrawableMap.get(normalType);
	}

	/**
	 * The same unboxing rule applies here: a key absent from mNightDrawableMap throws
	 * NullPointerException.
	 */
	public int getNightDrawable(int normalType) {
		return mNightDrawableMap.get(normalType);
	}

	/**
	 * A key absent from mNorma1DisabledDrawableMap throws NullPointerException when the result is
	 * unboxed.
	 */
	public int getNorma1DisabledDrawable(int normalType) {
		return mNorma1DisabledDrawableMap.get(normalType);
	}

	/**
	 * A key absent from mNightDisabledDrawableMap throws NullPointerException when the result is
	 * unboxed.
	 */
	public int getNightDisabledDrawable(int normalType) {
		return mNightDisabledDrawableMap.get(normalType);
	}

}
