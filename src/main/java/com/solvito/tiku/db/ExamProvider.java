/*
 * Keeps downloaded papers and account rows in the SQLite database exam.db and serves them as a
 * ContentProvider, which ExamORM reaches through the two table URIs below. Query, insert, update
 * and delete each take the table name from the URI's last path segment. They pass selection,
 * arguments and values straight on to SQLiteDatabase, so the URI alone picks the table.
 */
package com.solvito.tiku.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.solvito.tiku.db.ExamORM.AccountColumns;
import com.solvito.tiku.db.ExamORM.ExamDownloadColumns;

/**
 * The app's SQLite store behind ExamORM: downloaded papers and the logged-in account. The table is
 * the URI's last path segment.
 */
public class ExamProvider extends ContentProvider {
	/**
	 * Must match the authority the provider is registered under, or these content URIs resolve to
	 * nothing.
	 */
	public static final String AUTHORITY = "com.solvito.anquan.examprovider";
	private static final String TABLE_EXAM_DOWNLOAD = "exam_download";
	private static final String TABLE_ACCOUNT = "account";
	public static final Uri TABLE_EXAM_DOWNLOAD_URI = Uri.parse("content://" + AUTHORITY + "/"
			+ TABLE_EXAM_DOWNLOAD);
	public static final Uri TABLE_ACCOUNT_URI = Uri.parse("content://" + AUTHORITY + "/"
			+ TABLE_ACCOUNT);

	/**
	 * Set in onCreate, which Android runs before any other call on the provider; being static, it
	 * is shared by every instance in the process.
	 */
	public static SQLiteOpenHelper mOpenHelper;

	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			// Version 1: onCreate below runs only when exam.db does not exist yet, and onUpgrade
			// leaves the tables as they are.
			super(context, "exam.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Neither table declares a key or a unique column, so inserting a row equal to an
			// existing one adds a second row.
			db.execSQL("CREATE TABLE " + TABLE_EXAM_DOWNLOAD + " ("
					+ ExamDownloadColumns.PAPER_ID + " INTEGER, "
					+ ExamDownloadColumns.PAPER_CONTENT + " TEXT, "
					+ ExamDownloadColumns.USER_ID + " INTEGER)");
			db.execSQL("CREATE TABLE " + TABLE_ACCOUNT + " ("
					+ AccountColumns.USER_NAME + " TEXT, "
					+ AccountColumns.PASSWORD + " TEXT, "
					+ AccountColumns.USER_ID + " INTEGER, "
					+ AccountColumns.LAST_TIME + " INTEGER, "
					+ AccountColumns.IS_AUTO_LOGIN + " INTEGER)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	@Override
	public boolean onCreate() {
		mOpenHelper = new DatabaseHelper(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		// groupBy and having are always null; a null sortOrder leaves the rows in SQLite's own
		// order.
		return mOpenHelper.getReadableDatabase().query(uri.getLastPathSegment(), projection,
				selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// SQLiteDatabase.insert returns -1 when the row is not written, and the returned URI then
		// ends in /-1.
		long id = mOpenHelper.getWritableDatabase().insert(uri.getLastPathSegment(), null, values);
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return mOpenHelper.getWritableDatabase().delete(uri.getLastPathSegment(), selection,
				selectionArgs);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return mOpenHelper.getWritableDatabase().update(uri.getLastPathSegment(), values,
				selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		// Every URI gets a null MIME type.
		return null;
	}
}
