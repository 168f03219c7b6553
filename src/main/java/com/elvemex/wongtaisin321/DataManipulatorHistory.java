/*
 * Records questions asked, each with a number and a date, in an SQLite table whose IDs are
 * assigned by AUTOINCREMENT. The constructor opens the database into a static field shared by all
 * instances and compiles the insert, so it must run first. selectAll turns every row, newest
 * first, into the "ID=date 問question 第number" strings that AskWhatHistoryAdapter2023 splits at the
 * first "=". Single rows are removed with delete, and DeleteAll or delete_all clear the table.
 */
package com.elvemex.wongtaisin321;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

public class DataManipulatorHistory {
	private static class OpenHelper extends SQLiteOpenHelper {

		OpenHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + TABLE_NAME + " (ID INTEGER PRIMARY KEY AUTOINCREMENT , ask_what TEXT, s_no TEXT, s_date TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
			onCreate(db);
		}
	}

	static SQLiteDatabase db;
	private static Context context;
	private SQLiteStatement insertStmt;
	/**
	 * ID is left out so SQLite assigns it; AUTOINCREMENT never reuses the IDs of deleted rows.
	 */
	private static final String INSERT = "insert into " + DataManipulatorHistory.TABLE_NAME + " (ask_what, s_no, s_date) values (?,?,?)";

	private static final String DATABASE_NAME = "wongtaisin_history3.db";
	private static final int DATABASE_VERSION = 1;
	static final String TABLE_NAME = "ask_history";

	public DataManipulatorHistory(Context context) {
		DataManipulatorHistory.context = context;
		OpenHelper openHelper = new OpenHelper(DataManipulatorHistory.context);
		DataManipulatorHistory.db = openHelper.getWritableDatabase();
		this.insertStmt = DataManipulatorHistory.db.compileStatement(INSERT);
	}

	public long insert(String ask_what, String s_no, String s_date) {
		this.insertStmt.bindString(1, ask_what);
		this.insertStmt.bindString(2, s_no);
		this.insertStmt.bindString(3, s_date);

		return this.insertStmt.executeInsert();
	}

	public String getLastID() {
		// Descending order puts the largest, newest ID first; an empty table gives "empty".
		String sql = "SELECT ID FROM " + TABLE_NAME+" ORDER BY ID DESC" ;

		String a = "";
		Cursor cur = db.rawQuery(sql, null);
		cur.moveToFirst();
		int count = cur.getCount();
		if (count == 0) {
			a = "empty";
		}
		else {a=(cur.getString(0));}
		if (cur != null && !cur.isClosed()) {
			cur.close();
		}
		return a;
	}

	public String selectRec() {
		String sql = "SELECT ID, ask_what, s_no, s_date FROM " + TABLE_NAME+" ORDER BY ID DESC" ;

		String a = "";
		Cursor cur = db.rawQuery(sql, null);
		cur.moveToFirst();
		int count = cur.getCount();
		// Otherwise the result is the newest row's ID and question joined, for example ID 7 and
		// "A" give "7A".
		if (count == 0) {
			a = "empty";
		}
		else {a=(cur.getString(0) + cur.getString(1));}
		if (cur != null && !cur.isClosed()) {
			cur.close();
		}
		return a;
	}

	public String DeleteAll() {
		String sql = "DELETE FROM " + TABLE_NAME  ;

		db.execSQL(sql);
		return "empty";
	}


    public ArrayList<String> selectAll() {
        ArrayList<String> list = new ArrayList<String>();
		String sql = "SELECT ID, ask_what, s_no, s_date FROM " + TABLE_NAME+" ORDER BY ID DESC" ;
		Cursor c = db.rawQuery(sql, null);
        if (c.moveToFirst()) {
            do {

                // Row ID 7, question "A", number "3", date "D" gives "7=D 問A 第3".
                list.add(c.getString(0)+"="+c.getString(3) + " 問"+ c.getString(1) +" 第" + c.getString(2));

            } while (c.moveToNext());
        }
		if (c != null && !c.isClosed()) {
			c.close();
		}
        return list;
    }


    public void delete_all() {

		db.delete(TABLE_NAME, null, null);
	}

	public void delete(int id) {

		// id is an int, so the concatenated WHERE clause is only a number, for example "ID=7".
		db.delete(TABLE_NAME, "ID=" + id, null);
	}
}
