/*
 * Stores and reads downloaded exam papers and the saved login account through the app's content
 * provider, using the column names and projections declared here. Paper rows are keyed by paper id
 * plus a per-user key. The insert, single-paper query and list query each compute that key the
 * same way: from the current account, its subject id, and an area id that is zeroed when
 * VersionConfig.getGWyuanState() is false. The account table is read newest-first to restore the
 * last user. One shared instance holds the Context used for every ContentResolver call, and each
 * query closes its cursor through closeCursor.
 */
package com.solvito.tiku.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.solvito.tiku.ExamApplication;
import com.solvito.tiku.config.VersionConfig;
import com.solvito.tiku.info.AccountInfo;
import com.solvito.tiku.info.PaperDownloadIdInfo;

import java.util.ArrayList;
import java.util.List;

public class ExamORM {
	private static ExamORM mExamORM;
	private static final String TAG = ExamORM.class.getSimpleName();
	
	private Context mContext;
	
	/**
	 * One background looper thread per process, started in the static block below so sWorker can
	 * post to it as soon as the class is loaded.
	 */
	private static final HandlerThread sWorkerThread = new HandlerThread("exam-orm");
    public static final Handler sWorker;
    
	static {
        sWorkerThread.start();
        sWorker = new Handler(sWorkerThread.getLooper());
    }
	
    public static final String[] ACCOUNT_PROJECTION = new String[] {
    	AccountColumns.USER_NAME,
    	AccountColumns.PASSWORD,
    	AccountColumns.USER_ID,
    	AccountColumns.LAST_TIME,
    	AccountColumns.IS_AUTO_LOGIN
    };
    
    public static final String[] EXAM_DOWNLOAD_PROJECTION = new String[] {
    	ExamDownloadColumns.PAPER_ID,
    	ExamDownloadColumns.PAPER_CONTENT,
    	ExamDownloadColumns.USER_ID
    };
	
	/**
	 * Column names of the downloaded-paper table; USER_ID holds the combined user key computed
	 * below, not the bare account id.
	 */
	public static final class ExamDownloadColumns {
        public static final String PAPER_ID = "paper_id";
        public static final String PAPER_CONTENT = "paper_content";
        public static final String USER_ID = "user_id";
	}
	
	public static final class AccountColumns {
        public static final String USER_NAME = "user_name";
        public static final String PASSWORD = "password";
        public static final String USER_ID = "user_id";
        public static final String LAST_TIME = "last_time";
        public static final String IS_AUTO_LOGIN = "is_auto_login";
	}
	
	private ExamORM(Context context) {
		mContext = context;
	}
	
	/**
	 * Synchronized so two threads cannot each create an instance; the Context passed on the first
	 * call is kept and later arguments are ignored.
	 */
	public static synchronized ExamORM getInstance(Context context) {
		if (mExamORM == null) {
			mExamORM = new ExamORM(context);
		}
		
		return mExamORM;
	}
	
	/**
	 * Replaces any stored copy of a paper for the current user key: checks for the paper, deletes
	 * the row matching both paper id and user key, then inserts the new content.
	 */
	public void insertExamDownload(int AreaID,int paperId, String examDownloadContent) {
		ContentResolver resolver = mContext.getContentResolver();
		if(!VersionConfig.getGWyuanState())
		{
			AreaID=0;
		}
		// User key = userId + subjectId * AreaID; e.g. userId 5, subjectId 3, area 2 gives 5 + 6 =
		// 11, and with the area zeroed it is just 5.
		int userKey = ExamApplication.getAccountInfo().userId+ExamApplication.getAccountInfo().subjectId*AreaID;
		// papersDownloaded matches on paper id alone, so the delete runs whenever any row has this
		// paper; the delete itself only removes the row with this user key.
		boolean isExist = papersDownloaded(paperId);
		if (isExist) {
			String where = ExamDownloadColumns.PAPER_ID + " = ? AND " + ExamDownloadColumns.USER_ID + " = ?";
			resolver.delete(ExamProvider.TABLE_EXAM_DOWNLOAD_URI, where,
					new String[] { String.valueOf(paperId), String.valueOf(userKey) });
		}
		Log.v("ExamORMKey", "insertExamDownload--->  :paperId = " + paperId + " ,userKey = " + userKey + ",AreaID*subjectId = " + ExamApplication.getAccountInfo().subjectId*AreaID);

		ContentValues values = new ContentValues();
		values.put(ExamDownloadColumns.PAPER_ID, paperId);
		values.put(ExamDownloadColumns.PAPER_CONTENT, examDownloadContent);
		values.put(ExamDownloadColumns.USER_ID, userKey);

		Uri uri = resolver.insert(ExamProvider.TABLE_EXAM_DOWNLOAD_URI, values);
		Log.v("ExamORMKey", "insertExamDownload--->  :uri = " + uri);

		values.clear();
	}
	
	/**
	 * Returns the stored JSON for a paper under the current user key, or null when no row has the
	 * paper or none matches this key; the area argument is zeroed under the same rule as on
	 * insert.
	 */
	public String queryPapersJson(int paperId,int AreaID) {
		String papersJson = null;
		if (papersDownloaded(paperId)) {
			Cursor cursor = null;
			ContentResolver resolver = mContext.getContentResolver();
			try {
				if(!VersionConfig.getGWyuanState())
				{
					AreaID=0;
				}
				int userKey = ExamApplication.getAccountInfo().userId+ExamApplication.getAccountInfo().subjectId*AreaID;
				// Both ids are ints and go straight into the selection text.
				String where = ExamDownloadColumns.PAPER_ID + " = " + paperId
						+ " AND " + ExamDownloadColumns.USER_ID + " = "
						+ userKey;
				cursor = resolver.query(ExamProvider.TABLE_EXAM_DOWNLOAD_URI,
						EXAM_DOWNLOAD_PROJECTION, where, null, null);
				// Only the first matching row is read.
				if (cursor.moveToNext()) {
					papersJson = cursor.getString(cursor.getColumnIndexOrThrow(ExamDownloadColumns.PAPER_CONTENT));
				}
			} finally {
				closeCursor(cursor);
			}
		}
		return papersJson;
	}
	
	/**
	 * Lists every paper row for the current user key, taking the area from
	 * ExamApplication.getExamAreaId() instead of an argument; returns an empty list, not null,
	 * when nothing matches.
	 */
	public List<PaperDownloadIdInfo> queryAllPapers() {
		Cursor cursor = null;
		ContentResolver resolver = mContext.getContentResolver();
		List<PaperDownloadIdInfo> papersDownloads = new ArrayList<PaperDownloadIdInfo>();
		
		try {
			int AreaID=ExamApplication.getExamAreaId();
			if(!VersionConfig.getGWyuanState())
			{
				AreaID=0;
			}
			int userKey = ExamApplication.getAccountInfo().userId+ExamApplication.getAccountInfo().subjectId*AreaID;
			String where =ExamDownloadColumns.USER_ID + " = " + userKey;
			Log.v("ExamORMKey", "queryAllPapers -->: where = " +where+",userID = " +ExamApplication.getAccountInfo().userId+ ",AreaID*subjectId = " + ExamApplication.getAccountInfo().subjectId*AreaID);

			cursor = resolver.query(ExamProvider.TABLE_EXAM_DOWNLOAD_URI,
					EXAM_DOWNLOAD_PROJECTION, where, null, null);  
			// Checking the count first lets the do-while read the first row without testing
			// moveToFirst.
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst(); 
				do {
					PaperDownloadIdInfo info = new PaperDownloadIdInfo();
					info.setPaperId(cursor.getInt(cursor.getColumnIndexOrThrow(ExamDownloadColumns.PAPER_ID)));
					info.setSubjectId(cursor.getInt(cursor.getColumnIndexOrThrow(ExamDownloadColumns.PAPER_CONTENT)));
					
					papersDownloads.add(info); 
				} while (cursor.moveToNext());
			}
		} finally {
			closeCursor(cursor);
		}
		
		return papersDownloads;
	}
	
	/**
	 * True when at least one row has this paper id, whatever its user key; the cursor is closed
	 * before returning.
	 */
	public boolean papersDownloaded(int paperId) {
		boolean isExist = false;
		ContentResolver resolver = mContext.getContentResolver();
		String where = ExamDownloadColumns.PAPER_ID + " = " + paperId;
		Cursor cursor = resolver.query(ExamProvider.TABLE_EXAM_DOWNLOAD_URI,
				EXAM_DOWNLOAD_PROJECTION, where, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			isExist = true;
		}
		closeCursor(cursor);
		return isExist;
	}
	
	/**
	 * Saves name, password, user id, last-login time and auto-login flag, after first running a
	 * delete with no selection on the account table; the row is updated when the lookup by user
	 * name finds one, inserted otherwise.
	 */
	public void insertOrUpdateAccount(AccountInfo account,long lastTime, int isAutoLogin) {
		Cursor cursor = null;
		ContentResolver resolver = mContext.getContentResolver();
		try {
			String where = AccountColumns.USER_NAME + " = ?";
			String[] whereArgs = new String[] { account.userName };
			
			resolver.delete(ExamProvider.TABLE_ACCOUNT_URI, null, null);
			cursor = resolver.query(ExamProvider.TABLE_ACCOUNT_URI,
					ACCOUNT_PROJECTION, where, whereArgs, null);

			ContentValues values = new ContentValues();
			values.put(AccountColumns.USER_NAME, account.userName);
			values.put(AccountColumns.PASSWORD, account.password);
			values.put(AccountColumns.LAST_TIME, lastTime);
			values.put(AccountColumns.IS_AUTO_LOGIN, isAutoLogin);
			values.put(AccountColumns.USER_ID, account.userId);

			if (cursor != null && cursor.getCount() > 0) {
				resolver.update(ExamProvider.TABLE_ACCOUNT_URI, values, where, whereArgs);
			} else {
				resolver.insert(ExamProvider.TABLE_ACCOUNT_URI, values);
			}
			values.clear();
		} finally {
			closeCursor(cursor);
		}
	}
	
	/**
	 * Builds an AccountInfo from the row with the largest last_time, reading only id, name and
	 * password; returns null when no row comes back or a read throws, since the exception is
	 * caught and printed.
	 */
	public AccountInfo queryLastUser() {
		AccountInfo loginUser = null;
		ContentResolver resolver = mContext.getContentResolver();
		Cursor cursor = null;
		try {
			String sortOrder = AccountColumns.LAST_TIME + " DESC";
			cursor = resolver.query(ExamProvider.TABLE_ACCOUNT_URI,
					ACCOUNT_PROJECTION, null, null, sortOrder);
			if (cursor != null && cursor.getCount() > 0) {
				loginUser = new AccountInfo();
				cursor.moveToFirst();
				loginUser.userId = cursor.getInt(cursor.getColumnIndexOrThrow(AccountColumns.USER_ID));
				loginUser.userName = cursor.getString(cursor.getColumnIndexOrThrow(AccountColumns.USER_NAME));
				loginUser.password = cursor.getString(cursor.getColumnIndexOrThrow(AccountColumns.PASSWORD));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
		}
		return loginUser;
	}
	
	/**
	 * Tolerates null and already-closed cursors, so callers can run it from finally blocks even
	 * when the query never ran.
	 */
	public void closeCursor(Cursor cursor) {
    	if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
    }
	
	/**
	 * Deletes every downloaded-paper row inside a transaction opened on the provider's helper
	 * database; on an exception the stack trace is printed and the transaction ends without being
	 * marked successful.
	 */
	public void clearCache() {
		ContentResolver resolver = mContext.getContentResolver();
		SQLiteDatabase db = ExamProvider.mOpenHelper.getReadableDatabase();
		db.beginTransaction();
		try {
			resolver.delete(ExamProvider.TABLE_EXAM_DOWNLOAD_URI, null, null);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}
}
