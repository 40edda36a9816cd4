/*
 * Gathers static launchers that open the app's screens. Each one builds an explicit Intent for a
 * single target Activity class, may attach extras, and starts it. Extras arrive either as a
 * caller-built Bundle merged in with putExtras or as one String under the key "data", and a few
 * launchers add fixed values such as "Flag" set to "0" or "Type" set to "Recommend". Every
 * launcher except startMainActivity then applies the right-in slide pair through
 * overridePendingTransition, which must come after the start call because it only affects the
 * transition just requested. No state is kept between calls, so launchers can be called in any
 * order.
 */
package com.solvito.tiku.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solvito.anquan.R;
import com.solvito.tiku.activity.AboutActivity;
import com.solvito.tiku.activity.AccountMessageActivity;
import com.solvito.tiku.activity.AnswerCartActivity;
import com.solvito.tiku.activity.AppRecommmedActivity;
import com.solvito.tiku.activity.BigDataActivity;
import com.solvito.tiku.activity.BonusRecordActivity;
import com.solvito.tiku.activity.CapacityReportActivity;
import com.solvito.tiku.activity.CollectActivity;
import com.solvito.tiku.activity.CollectTwoActivity;
import com.solvito.tiku.activity.DisplayAnalysisActivity;
import com.solvito.tiku.activity.DisplayPapersActivity;
import com.solvito.tiku.activity.ErroExerciseRedoActivity;
import com.solvito.tiku.activity.ErrorActivity;
import com.solvito.tiku.activity.ExamSprintActivity;
import com.solvito.tiku.activity.ExerciseActivity;
import com.solvito.tiku.activity.ExerciseHistoryActivity;
import com.solvito.tiku.activity.HighFrequencyFragmentActivity;
import com.solvito.tiku.activity.LoginActivity;
import com.solvito.tiku.activity.LoginPhoneActivity;
import com.solvito.tiku.activity.LoginPreAcitivity;
import com.solvito.tiku.activity.LuckyEventActivity;
import com.solvito.tiku.activity.LuckyRankActivity;
import com.solvito.tiku.activity.MainActivity;
import com.solvito.tiku.activity.MicrocommunityActivity;
import com.solvito.tiku.activity.MyPurchaseListActivity;
import com.solvito.tiku.activity.NoteEditAcitvity;
import com.solvito.tiku.activity.NoteTopicActivity;
import com.solvito.tiku.activity.NoteTwoTopicActivity;
import com.solvito.tiku.activity.NotificationInfoActivity;
import com.solvito.tiku.activity.NotificationMessageActivity;
import com.solvito.tiku.activity.PapersReportActivity;
import com.solvito.tiku.activity.PastExamActivity;
import com.solvito.tiku.activity.PastExamTwoActivity;
import com.solvito.tiku.activity.PerfectUserInfoActivity;
import com.solvito.tiku.activity.PhoneBindingActivity;
import com.solvito.tiku.activity.PhoneBindingSuccessActivity;
import com.solvito.tiku.activity.PhoneInforUpdateAcivity;
import com.solvito.tiku.activity.PhonePswResetActivity;
import com.solvito.tiku.activity.PhonePswResetVercodeActivity;
import com.solvito.tiku.activity.ProfileActivity;
import com.solvito.tiku.activity.RankActivity;
import com.solvito.tiku.activity.RealPapersActivity;
import com.solvito.tiku.activity.RegistUserInfoActivity;
import com.solvito.tiku.activity.RegistUserInfoMergeActivity;
import com.solvito.tiku.activity.ResetPasswordActivity;
import com.solvito.tiku.activity.RetrievePasswordActivity;
import com.solvito.tiku.activity.ScanHelpActivity;
import com.solvito.tiku.activity.SearchSubjectActivity;
import com.solvito.tiku.activity.SimulationPaperActivity;
import com.solvito.tiku.activity.SpacialExamActivity;
import com.solvito.tiku.activity.StandardReportAcitvity;
import com.solvito.tiku.activity.SubmitAnswerActivity;
import com.solvito.tiku.activity.SuggestionActivity;
import com.solvito.tiku.activity.SyncBookActivity;
import com.solvito.tiku.activity.TutorialActivity;
import com.solvito.tiku.activity.UpScoreActivity;
import com.solvito.tiku.activity.WebviewActivity;
import com.solvito.tiku.alarm.AlarmListActivity;
import com.solvito.tiku.picture.PreviewPictureActivity;
import com.solvito.tiku.scan.MipcaActivityCapture;

/**
 * 统一跳界面工具包
 */

public class IntentUtil {

	/**
	 * Opens LoginActivity with no extras. The context must really be an Activity: the cast before
	 * overridePendingTransition throws ClassCastException for any other Context, such as an
	 * Application or Service.
	 */
	public static void startLoginActivity(Context context) {
		Intent intent = new Intent(context, LoginActivity.class);
		// Start first, then override the animation. The override only touches the transition just
		// requested, so calling it before startActivity would leave this launch with the default
		// animation.
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	public static void startMainActivity(Context context) {
		// No transition override and no cast, so this is the one launcher here that does not
		// require context to be an Activity. The system default animation is used. Outside an
		// Activity, Android starts a screen only in a new task.
		Intent intent = new Intent(context, MainActivity.class);
		// The flag is added even when context is an Activity, so MainActivity is launched the same
		// way from every caller.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 跳到教程界面
	 * 
	 * @param context
	 */
	public static void startTutorialActivity(Context context) {
		// Takes no extras, so TutorialActivity starts with an empty intent; the Activity cast
		// below is the only precondition on context.
		Intent intent = new Intent(context, TutorialActivity.class);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);

	}

	/** 进入个人中心 */
	public static void startUserCenterActivity(Context context) {
		// Same shape as startLoginActivity, only the target differs: ProfileActivity, no extras,
		// and a context that must be an Activity.
		Intent intent = new Intent(context, ProfileActivity.class);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	/** 跳转到找回密码方式选择界面 */
	public static void startRetrievePasswordActivity(Context context) {
		// RetrievePasswordActivity gets no extras, so any choice it presents has to come from its
		// own code rather than from this intent.
		Intent intent = new Intent(context, RetrievePasswordActivity.class);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	/** 启动重置密码界面 */
	public static void startResetPasswordActivity(Context context, Bundle b) {
		// Every key in b is merged into the intent's extras, so ResetPasswordActivity reads
		// whatever keys the caller put in; this method adds none of its own.
		Intent intent = new Intent(context, ResetPasswordActivity.class);
		intent.putExtras(b);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	/** 跳转到 搜素科目界面 */
	public static void startSearchSubjectActivity(Context context) {
		// No extras and no result, so SearchSubjectActivity cannot pass a choice back through this
		// launch.
		Intent intent = new Intent(context, SearchSubjectActivity.class);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	/** 打开 练习主界面 */
	public static void startExerciseActivity(Context context) {
		// Starts ExerciseActivity bare. Callers that need to pass context to it have no parameter
		// here for that.
		Intent intent = new Intent(context, ExerciseActivity.class);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	/** 打开 练习历史记录界面 */
	public static void startExerciseHistoryActivity(Context context, String data) {
		// data goes in as a String extra under "data". The note-topic, redo and collection
		// launchers reuse that key, and each target reads it independently.
		Intent intent = new Intent(context, ExerciseHistoryActivity.class);
		intent.putExtra("data", data);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	/** 打开 笔记主题选择界面 */
	public static void startNoteTopicActivity(Context context, String data) {
		// Identical to startNoteTopicTwoActivity apart from the target class; both carry only the
		// "data" String.
		Intent intent = new Intent(context, NoteTopicActivity.class);
		intent.putExtra("data", data);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	/** 打开 笔记主题选择界面 */
	public static void startNoteTopicTwoActivity(Context context, String data) {
		// NoteTwoTopicActivity receives the same single "data" extra as NoteTopicActivity above.
		Intent intent = new Intent(context, NoteTwoTopicActivity.class);
		intent.putExtra("data", data);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	/** 打开 错题重做界面 **/
	public static void startErroExerciseRedoActivity(Context context,
			String data) {
		// This String variant opens the same ErroExerciseRedoActivity as
		// startErrorExerciseAcitvity. Here the input travels under "data", while that launcher
		// merges a whole Bundle, so the target sees different extras depending on which launcher
		// was used.
		Intent intent = new Intent(context, ErroExerciseRedoActivity.class);
		intent.putExtra("data", data);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	/** 打开 丁芒币记录界面 */
	public static void startBonusRecordActivity(Context context, Bundle bundle) {
		// Plain launch of BonusRecordActivity. No result comes back to the caller; use
		// startBonusRecord1Activity when one is needed.
		Intent intent = new Intent(context, BonusRecordActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	/** 打开 丁芒币记录界面 */
	public static void startBonusRecord1Activity(Activity context, Bundle bundle) {
		// Takes an Activity rather than a Context, so no cast is needed and the compiler rejects
		// non-Activity callers.
		Intent intent = new Intent(context, BonusRecordActivity.class);
		intent.putExtras(bundle);
		// Request code 546 is delivered back to the caller's onActivityResult.
		// startDisplayPapersForAcitvity uses the same code, so an Activity that launches both must
		// tell the two results apart by the returned data, not by the request code.
		context.startActivityForResult(intent, 546);
		context.overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	/** 启动用户中心 */
	public static void startAccountMessageAcivity(Context context) {
		// AccountMessageActivity is opened with no extras; the cast after the start call still
		// requires an Activity context.
		Intent intent = new Intent(context, AccountMessageActivity.class);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	/** 启动通知公告 */
	public static void startNotificationMessageActivity(Context context) {
		Intent intent = new Intent(context, NotificationMessageActivity.class);
		// The fixed value "0" under "Flag" is the only extra this launcher sets; startMessageInfo
		// writes the same key and value for NotificationInfoActivity.
		intent.putExtra("Flag", "0");
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	/** 启动意见反馈 */
	public static void startUserSuggestionActivity(Context context) {
		// No extras: SuggestionActivity starts with an empty intent.
		Intent intent = new Intent(context, SuggestionActivity.class);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	public static void startWebViewActivity(Context context, Bundle b) {
		// Generic entry to WebviewActivity. Whatever keys the caller placed in b are what the web
		// screen receives.
		Intent intent = new Intent(context, WebviewActivity.class);
		intent.putExtras(b);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	public static void startRecommendActivity(Context context) {
		Intent intent = new Intent(context, WebviewActivity.class);
		// Same target as startWebViewActivity, but the only extra is the String "Type" =
		// "Recommend"; no caller Bundle is merged.
		intent.putExtra("Type", "Recommend");
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	public static void startAppRecommmedActivity(Context context) {
		// AppRecommmedActivity is a separate class from the WebviewActivity launch in
		// startRecommendActivity, and it is started with no extras.
		Intent intent = new Intent(context, AppRecommmedActivity.class);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	public static void startWeiSheQuActivity(Context context, Bundle bundle) {
		// All keys in bundle are forwarded to MicrocommunityActivity unchanged.
		Intent intent = new Intent(context, MicrocommunityActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	public static void startAboutActivity(Context context) {
		// No extras; Activity context required by the cast that follows.
		Intent intent = new Intent(context, AboutActivity.class);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	public static void startMipacaActivity(Context context) {
		// MipcaActivityCapture is started with an empty intent and with startActivity, so nothing
		// it produces is returned to the caller through onActivityResult.
		Intent intent = new Intent(context, MipcaActivityCapture.class);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	public static void startScanHelpActivity(Context context) {
		// ScanHelpActivity gets no extras.
		Intent intent = new Intent(context, ScanHelpActivity.class);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	public static void startPastExamAxtivity(Context context, Bundle bundle) {
		// PastExamActivity and PastExamTwoActivity are launched identically from a caller Bundle;
		// only the target class differs.
		Intent intent = new Intent(context, PastExamActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);

	}
	
	public static void startPastExamTwoActivity(Context context, Bundle bundle) {
		// Mirror of startPastExamAxtivity for PastExamTwoActivity.
		Intent intent = new Intent(context, PastExamTwoActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);

	}

	public static void startRealPastExamAxtivity(Context context, Bundle bundle) {
		// Despite the method name, the target is RealPapersActivity, and the caller's bundle is
		// forwarded to it as is.
		Intent intent = new Intent(context, RealPapersActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	public static void startSubmitAnserActivity(Context context, Bundle bundle) {
		// SubmitAnswerActivity receives the caller's bundle unchanged; this method adds no keys.
		Intent intent = new Intent(context, SubmitAnswerActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	public static void startSpacialExamActivity(Context context, Bundle bundle) {
		// Forwards the bundle to SpacialExamActivity.
		Intent intent = new Intent(context, SpacialExamActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	public static void startRankActivity(Context context) {
		// RankActivity starts with no extras.
		Intent intent = new Intent(context, RankActivity.class);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	public static void startDisplayPapersAcitvity(Context context, Bundle bundle) {
		// Fire-and-forget launch of DisplayPapersActivity. startDisplayPapersForAcitvity opens the
		// same screen when the caller needs a result back.
		Intent intent = new Intent(context, DisplayPapersActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}
	
	public static void startDisplayPapersForAcitvity(Activity context,
			Bundle bundle) {
		// Result-returning variant. The bundle is merged exactly as in startDisplayPapersAcitvity,
		// so the same keys work for both.
		Intent intent = new Intent(context, DisplayPapersActivity.class);
		intent.putExtras(bundle);
		context.startActivityForResult(intent, 546);
		// context is already typed Activity here, so the override needs no cast.
		context.overridePendingTransition(R.anim.animation_right_in,
				R.anim.animation);
	}

	public static void startPreviewPictureActivity(Context context,
			Bundle bundle) {
		// PreviewPictureActivity receives the caller's bundle unchanged.
		Intent intent = new Intent(context, PreviewPictureActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	public static void startAnserCartActivity(Context context, Bundle bundle) {
		// Forwards the bundle to AnswerCartActivity with no keys added.
		Intent intent = new Intent(context, AnswerCartActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	public static void startCapacityReportActivity(Context context,
			Bundle bundle) {
		// CapacityReportActivity gets the caller's bundle as its only extras.
		Intent intent = new Intent(context, CapacityReportActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	public static void startPapersReportActivity(Context context, Bundle bundle) {
		// PapersReportActivity gets the caller's bundle as its only extras.
		Intent intent = new Intent(context, PapersReportActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	public static void startStandardReportAcitvity(Context context,
			Bundle bundle) {
		// StandardReportAcitvity gets the caller's bundle as its only extras.
		Intent intent = new Intent(context, StandardReportAcitvity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	public static void startSyncBookActivity(Context context, Bundle bundle) {
		// startAsyncBookAcitvity builds the same intent for SyncBookActivity, so the two are
		// interchangeable.
		Intent intent = new Intent(context, SyncBookActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	public static void startExamSprintAcitvity(Context context, Bundle bundle) {
		// ExamSprintActivity receives the caller's bundle unchanged.
		Intent intent = new Intent(context, ExamSprintActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	public static void startSimulationPaperActivity(Context context,
			Bundle bundle) {
		// SimulationPaperActivity receives the caller's bundle unchanged.
		Intent intent = new Intent(context, SimulationPaperActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	public static void startBigDataActivity(Context context, Bundle bundle) {
		// BigDataActivity receives the caller's bundle unchanged.
		Intent intent = new Intent(context, BigDataActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	public static void startUpScoreActivity(Context context, Bundle bundle) {
		// UpScoreActivity receives the caller's bundle unchanged.
		Intent intent = new Intent(context, UpScoreActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	public static void startDisplayAnalysisActivity(Context context,
			Bundle bundle) {
		// DisplayAnalysisActivity receives the caller's bundle unchanged.
		Intent intent = new Intent(context, DisplayAnalysisActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	/**
	 * 启动笔记编辑界面
	 * 
	 * @param context
	 * @param bundle
	 */
	public static void startNoteEditAcitvity(Context context, Bundle bundle) {
		// All keys the caller put in bundle reach NoteEditAcitvity; nothing is returned to the
		// caller because this uses startActivity.
		Intent intent = new Intent(context, NoteEditAcitvity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	/**
	 * 打开 收藏界面
	 * 
	 * @param mContext
	 * @param string
	 */
	public static void startGetFavorActivity(Context mContext, String string) {
		// string is stored under "data" for CollectActivity, the same key startGetFavorTwoActivity
		// uses for CollectTwoActivity.
		Intent intent = new Intent(mContext, CollectActivity.class);
		intent.putExtra("data", string);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}
	/**
	 * 打开 收藏界面
	 * 
	 * @param mContext
	 * @param string
	 */
	public static void startGetFavorTwoActivity(Context mContext, String string) {
		// Twin of startGetFavorActivity with CollectTwoActivity as the target.
		Intent intent = new Intent(mContext, CollectTwoActivity.class);
		intent.putExtra("data", string);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	/**
	 * 
	 * 打开 我的订单界面
	 * 
	 * @param mContext
	 * @param string
	 */

	public static void startMyPurchaseActivity(Context mContext, String string) {
		// Unlike most Bundle launchers, this one builds its own Bundle from fixed keys instead of
		// accepting one.
		Intent intent = new Intent(mContext, MyPurchaseListActivity.class);
		Bundle bundle = new Bundle();
		// Example: startMyPurchaseActivity(ctx, "Orders") yields extras {"title": "Orders",
		// "Type": 0}. "Type" is an int here, while startRecommendActivity stores a String under
		// the same key for a different target.
		bundle.putString("title", string);
		// Type is always 0 from this launcher, so MyPurchaseListActivity sees only that value when
		// opened through here.
		bundle.putInt("Type", 0);
		intent.putExtras(bundle);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	/**
	 * 缘分红包主界面入口
	 */
	public static void startLuckyEventActivity(Context mContext, Bundle b) {
		// The caller's Bundle is forwarded to LuckyEventActivity without added keys.
		Intent intent = new Intent(mContext, LuckyEventActivity.class);
		intent.putExtras(b);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}
	
	/**
	 * 缘分红包土豪榜入口
	 */
	public static void startLuckyRankActivity(Context mContext) {
		// LuckyRankActivity starts with no extras.
		Intent intent = new Intent(mContext, LuckyRankActivity.class);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}

	/**
	 * 跳到做题发现错误页面
	 */
	public static void startErrorActivity(Context mContext, Bundle b) {
		// ErrorActivity receives only the keys the caller placed in b.
		Intent intent = new Intent(mContext, ErrorActivity.class);
		intent.putExtras(b);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}
	
	//消息详情 
	public static void startMessageInfo(Context context, Bundle bundle) {
		// Opens NotificationInfoActivity with the caller's bundle plus a fixed flag.
		Intent intent = new Intent(context, NotificationInfoActivity.class);
		intent.putExtras(bundle);
		// This runs after putExtras, so it overwrites any "Flag" the caller supplied. A bundle
		// holding "Flag" = "1" still arrives as "0".
		intent.putExtra("Flag", "0");
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.animation_right_in,
				R.anim.animation);
	}
	
    /**
     * 完善个人信息
     * @param context
     */
    public static void startPerfectUserInfoActivity(Context context) {
        // PerfectUserInfoActivity starts with no extras; the cast on the following line needs an
        // Activity context.
        Intent intent = new Intent(context, PerfectUserInfoActivity.class);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.animation_right_in, R.anim.animation);
    }

    /**
	 * 跳转学习视频页面
	 * @param context
	 * @param bundle
	 */
	public static void startAsyncBookAcitvity(Context context, Bundle bundle) {
		// Same target and steps as startSyncBookActivity, so either method can be called with the
		// same bundle.
		Intent intent = new Intent(context, SyncBookActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
		
	}

	/**
	 * 错题重做
	 * @param context
	 * @param bundle
	 */
	public static void startErrorExerciseAcitvity(Context context, Bundle bundle) {
		// Bundle variant for ErroExerciseRedoActivity. Keys come from the caller rather than the
		// single "data" String used by startErroExerciseRedoActivity.
		Intent intent = new Intent(context, ErroExerciseRedoActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);
	}
	
	/**
	 * 高频考点
	 * @param context
	 * @param bundle
	 */
	public static void startHighFrequencyActivity(Context context, Bundle bundle) {
		// The bundle is forwarded to HighFrequencyFragmentActivity with no keys added.
		Intent intent = new Intent(context, HighFrequencyFragmentActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);

	}
	/**
	 * 跳转验证页面
	 * @param context
	 */
	public static void startLoginPreActivity(Context context) {
		// LoginPreAcitivity gets no extras, and the caller gets no result back from this launch.
		Intent intent = new Intent(context, LoginPreAcitivity.class);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);

	}
	
	/**
	 * 手机快捷登录页面
	 * @param context
	 */
	public static void startLoginPhoneActivity(Context context) {
		// LoginPhoneActivity starts with an empty intent.
		Intent intent = new Intent(context, LoginPhoneActivity.class);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(
				R.anim.animation_right_in, R.anim.animation);

	}
	
    /**
     * 手机绑定成功页面
     * @param context
     */
    public static void startPhoneBindingSuccessActivity(Context context) {
        // PhoneBindingSuccessActivity is opened with no extras, so anything it displays comes from
        // sources other than this intent.
        Intent intent = new Intent(context, PhoneBindingSuccessActivity.class);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.animation_right_in, R.anim.animation);
    }
    
    /**
     * 手机号已注册信息更新页面
     * @param context
     */
    public static void startPhoneInforUpdateAcivity(Context context, Bundle infoUpdateBundle) {
        // infoUpdateBundle is merged whole into the intent; PhoneInforUpdateAcivity reads
        // whichever keys the caller set.
        Intent intent = new Intent(context, PhoneInforUpdateAcivity.class);
        intent.putExtras(infoUpdateBundle);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.animation_right_in, R.anim.animation);
    }

	/**
	 * 合并头像页面
	 * @param context
	 * @param argumentBundle
	 */
	public static void startRegistUserInfoMergeActivity(Context context, Bundle argumentBundle) {
		// argumentBundle is forwarded unchanged to RegistUserInfoMergeActivity.
		Intent intent = new Intent(context, RegistUserInfoMergeActivity.class);
		intent.putExtras(argumentBundle);
		context.startActivity(intent);
		((Activity)context).overridePendingTransition(R.anim.animation_right_in, R.anim.animation);
	}
    
    /**
     * 初次登陆，记录用户信息页面
     * @param context
     */
    public static void startRegistUserInfoActivity(Context context, Bundle arguementBundle) {
        // arguementBundle is forwarded unchanged to RegistUserInfoActivity, the sibling of the
        // merge screen above.
        Intent intent=new Intent(context,RegistUserInfoActivity.class);
        intent.putExtras(arguementBundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.animation_right_in, R.anim.animation);
    }

    /**
     * 重置密码验证码页面
     * @param context
     */
    public static void startPhonePswResetVercodeActivity(Context context) {
        // PhonePswResetVercodeActivity starts with no extras.
        Intent intent = new Intent(context, PhonePswResetVercodeActivity.class);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.animation_right_in, R.anim.animation);
    }
    
    /**
     * 手机绑定页面
     * @param context
     */
    public static void startPhoneBindingActivity(Context context) {
        // PhoneBindingActivity is started bare, with no result requested.
        Intent intent = new Intent(context, PhoneBindingActivity.class);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.animation_right_in, R.anim.animation);
    }

    /**
     * 手机密码重置页面
     * @param context
     */
    public static void startPhonePswResetActivity(Context context) {
        // PhonePswResetActivity gets no extras; the next line's cast requires an Activity context.
        Intent intent = new Intent(context, PhonePswResetActivity.class);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.animation_right_in, R.anim.animation);
    }

    
    /**
     * 单词闹钟页面
     * @param context
     */
	public static void startAlarmListActivity(Context context) {
		// AlarmListActivity lives outside the activity package but is launched the same way: no
		// extras, then the slide-in override.
		Intent intent = new Intent(context, AlarmListActivity.class);
		context.startActivity(intent);
		((Activity)context).overridePendingTransition(R.anim.animation_right_in, R.anim.animation);
	}
}
