/*
 * Keeps ID and status pairs in a one-table SQLite database. The constructor opens the database
 * through OpenHelper, stores it in a static field shared by every instance, and compiles the
 * insert statement that insert reuses, so it must run before any other method. selectRec and
 * selectAll only read; delete empties the table.
 */
package com.elvemex.wongtaisin321;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

public class DataManipulator {
	private static class OpenHelper extends SQLiteOpenHelper {

		OpenHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_NAME + " (ID INTEGER PRIMARY KEY, status TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Any version change drops the table, so stored rows are lost.
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
			onCreate(db);
		}
	}
	
	/**
	 * Static: each new instance replaces the database that older instances also read through.
	 */
	static SQLiteDatabase db;
	private static Context context;
	private SQLiteStatement insertStmt;
	private static final String INSERT = "insert into " + DataManipulator.TABLE_NAME + " (ID,status) values (?,?)";
	
	private static final String DATABASE_NAME = "wongtaisin.db";
    private static final int DATABASE_VERSION = 1;
    static final String TABLE_NAME = "rate_status";
    
    public DataManipulator(Context context) {
          DataManipulator.context = context;
          OpenHelper openHelper = new OpenHelper(DataManipulator.context);
          DataManipulator.db = openHelper.getWritableDatabase();
          this.insertStmt = DataManipulator.db.compileStatement(INSERT);
    }   
    
    public long insert(String ID, String status) {
        // The compiled statement is rebound on each call; bindString does not accept null.
        this.insertStmt.bindString(1, ID);
        this.insertStmt.bindString(2, status);
        return this.insertStmt.executeInsert();
	}    
    
    public String selectRec() {
		String sql = "SELECT ID, status FROM "+ TABLE_NAME;
		String a = "";
		Cursor cur = db.rawQuery(sql, null);
		cur.moveToFirst();
		int count = cur.getCount();
		// Only the first row is read: ID 1 with status "x" gives "1x"; no rows gives "empty".
		if (count == 0) {
			a = "empty";
		}
		else {a=(cur.getString(0)+ cur.getString(1));}
		
		
		if (cur != null && !cur.isClosed()) {
			  cur.close();
			}
		return a;
    }

    public String selectAll() {
    	String sql = "SELECT ID, status FROM "+ TABLE_NAME;
    	Cursor cur = db.rawQuery(sql, null);
    	int count = cur.getCount();
    	String a = String.valueOf(count);
		cur.close();
		return a;
    }
        
	public void delete(int id) {
		// The id argument is ignored; every row is deleted.
		DataManipulator.db.delete(TABLE_NAME, null, null);
	}
}
