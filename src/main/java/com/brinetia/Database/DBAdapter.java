/*
 * Wraps the app's SQLite database, which holds a single Stories table. The constructor builds the
 * open helper, and open() fetches a writable connection into a static field that every query and
 * write then goes through. Call open() before any other method, because until then that field is
 * null. The nested helper creates the table on first use and drops and recreates it when the
 * version changes. Reads return cursors already moved to their first row, or arrays of distinct
 * categories, filtered by favourite flag, category or language.
 */
package com.brinetia.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBAdapter {

	// DATABASE TABLE
	private static final String TABLE_Stories = "Stories"; // Stories List

	// DATABASE
	private static final String DATABASE_NAME = "stories.db";
	/**
	 * Raising this number makes onUpgrade run on the next open, which discards every stored story.
	 */
	private static final int DATABASE_VERSION = 2;

	// CREATE TABLE
	private static final String StrQueryStories = "CREATE TABLE IF NOT EXISTS Stories (ID INTEGER primary key autoincrement,"
			+ "TITLE text, LINK text, PAGES text, SIZE text, UPDATED_DATE text,"
			+ "\tDOWNLOAD_FLAG text, FAVORITE text, LANGUAGE text, STORY_CATEGORY text, "
			+ "PASSWORD text);";

	private final Context context;
	private DatabaseHelper DBHelper;
	/**
	 * Static, so every DBAdapter instance shares it. Each open() replaces it, and all adapters
	 * then read and write through whichever connection was opened last.
	 */
	private static SQLiteDatabase objSQLiteDatabase;

	/**
	 * 
	 * Constructor to Initialize
	 */
	public DBAdapter(final Context ctx) {
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}

	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(final Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		/**
		 * Runs only when the database file has no schema yet. A failing CREATE is printed and
		 * swallowed, so open() still returns normally.
		 */
		@Override
		public void onCreate(final SQLiteDatabase objSQLiteDatabase) {
			try {
				objSQLiteDatabase.execSQL(StrQueryStories);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onUpgrade(final SQLiteDatabase db, final int oldVersion,
				final int newVersion) {
			Log.w("DBAdapter", "Upgrading database from version " + oldVersion
					+ " to " + newVersion
					+ ", which will destroy all old data");
			// Drops rather than migrates. For example, going from version 1 to 2 deletes all rows,
			// and the table stays empty until stories are inserted again.
			db.execSQL("DROP TABLE IF EXISTS Stories");
			onCreate(db);
		}
	}

	/**
	 * open the db connection
	 * 
	 * @throws SQLException
	 * @return this adapter
	 */
	public DBAdapter open() throws SQLException {
		objSQLiteDatabase = DBHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Close db Connections
	 * 
	 * @return void
	 */
	public void close() {
		DBHelper.close();
	}

	/**
	 * Delete all rows of the Given Table in Database
	 * 
	 * @param objTableName
	 *            : Name of the Table
	 * @return boolean
	 */
	public boolean DeleteTable(final String objTableName) {
		/* Delete all rows of the Table */
		return objSQLiteDatabase.delete(objTableName, null, null) > 0;
	}
	
	
	/**
	 * Insert the given values in Stories table
	 * 
	 * @param TITLE
	 *            : TITLE
	 * @param LINK
	 *            : LINK
	 * @param PAGES
	 *            : PAGES
	 * @param SIZE
	 *            : SIZE
	 * @param UPDATED_DATE
	 *            : UPDATED_DATE
	 * @param DOWNLOAD_FLAG
	 *            : DOWNLOAD_FLAG
	 * @param FAVORITE
	 *            : FAVORITE
	 * @param LANGUAGE
	 *            : LANGUAGE
	 * @param STORY_CATEGORY
	 *            : STORY_CATEGORY
	 * @param PASSWORD
	 *            : PASSWORD
	 * @return row ID
	 */
	
	public long insertStories(String TITLE, String LINK,
			String PAGES, String SIZE, String UPDATED_DATE,
			String DOWNLOAD_FLAG, String FAVORITE, String LANGUAGE,
			String STORY_CATEGORY, String PASSWORD) {
		/* Store Values */
		ContentValues initialValues = new ContentValues();

		// Keys must match the column names in the CREATE statement exactly. A null argument is
		// stored as SQL NULL.
		initialValues.put("TITLE", TITLE);
		initialValues.put("LINK", LINK);
		initialValues.put("PAGES", PAGES);
		initialValues.put("SIZE", SIZE);
		initialValues.put("UPDATED_DATE", UPDATED_DATE);
		initialValues.put("DOWNLOAD_FLAG", DOWNLOAD_FLAG);
		initialValues.put("FAVORITE", FAVORITE);
		initialValues.put("LANGUAGE", LANGUAGE);
		initialValues.put("STORY_CATEGORY", STORY_CATEGORY);
		initialValues.put("PASSWORD", PASSWORD);
		
		// Returns the new row ID, or -1 when the insert fails, because this insert call reports
		// errors through its return value instead of throwing.
		return objSQLiteDatabase.insert("Stories", null, initialValues);
	}

	
	/**
	 * Returns every row with the cursor on the first one. With an empty table moveToFirst returns
	 * false and getCount is 0. If the query throws, the error is printed and null is returned.
	 */
	public Cursor getStoriesList() {
		Cursor rs = null;

		try {
			String selectQuery = "Select * from Stories";
			rs = objSQLiteDatabase.rawQuery(selectQuery, null);
			rs.moveToFirst();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rs;
	}
	
	
	/**
	 * An empty category means no category filter. getFavoriteList("", "1") runs FAVORITE = ? with
	 * {"1"}, while ("X", "1") also requires STORY_CATEGORY = "X". Both values are bound as
	 * parameters rather than joined into the SQL. A null category makes equals throw, which is
	 * caught, and null is returned.
	 */
	public Cursor getFavoriteList(String category, String favFlag) {
		Cursor rs = null;

		try {
			String selectQuery = "";
			String[] args;
			if (category.equals("")) {
				selectQuery = "Select * from Stories where FAVORITE = ?";
				args = new String[] { favFlag };
			} else {
				selectQuery = "Select * from Stories where STORY_CATEGORY = ? and FAVORITE = ?";
				args = new String[] { category, favFlag };
			}

			rs = objSQLiteDatabase.rawQuery(selectQuery, args);
			rs.moveToFirst();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rs;
	}
	
	
	/**
	 * Both arguments are always applied as filters. An empty string matches only rows whose column
	 * holds the empty string, not all rows.
	 */
	public Cursor getSubCategory(String category, String lang) {
		Cursor rs = null;

		try {
			String selectQuery = "Select * from Stories where STORY_CATEGORY = ? and LANGUAGE = ?";

			rs = objSQLiteDatabase.rawQuery(selectQuery, new String[] {
					category, lang });
			rs.moveToFirst();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rs;
	}

	
	/**
	 * Copies the distinct categories into an array in cursor order. An empty favFlag lists every
	 * category, while "1" lists only categories with at least one row whose FAVORITE is "1". No
	 * matches give an empty array, and a failed query gives null.
	 */
	public String[] getNovelList(String favFlag) {
		String novelList[] = null;
		try {
			String selectQuery = "";
			String[] args = null;
			if (favFlag.equals("")) {
				selectQuery = "Select DISTINCT STORY_CATEGORY from Stories";
			} else {
				selectQuery = "Select DISTINCT STORY_CATEGORY from Stories where FAVORITE = ?";
				args = new String[] { favFlag };
			}

			Cursor cursor = objSQLiteDatabase.rawQuery(selectQuery, args);
			cursor.moveToFirst();

			novelList = new String[cursor.getCount()];
			for (int i = 0; i < novelList.length; i++) {
				// move cursor to the position and get data
				cursor.moveToPosition(i);
				novelList[i] = cursor.getString(0);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return novelList;
	}

	
	/**
	 * Matches by title, so every row with that title gets the new flag; TITLE itself is rewritten
	 * with the same value. The result is the number of rows changed, 0 when no title matches.
	 */
	public long updateFavoritesStatus(String title, String favFlag) {

		ContentValues values = new ContentValues();
		values.put("TITLE", title);
		values.put("FAVORITE", favFlag);

		return objSQLiteDatabase.update("Stories", values,
				"TITLE=?", new String[] { title });
	}
	
}
