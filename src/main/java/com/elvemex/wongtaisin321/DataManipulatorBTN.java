/*
 * Stores one row per ID with two text values, remark01 and server_id, in its own SQLite file. The
 * constructor opens the database, keeps it in a static field shared across instances and compiles
 * the three-value insert, so it must run first. Rows are added with insert and changed one column
 * at a time with the update methods; the select methods read a single column for an ID and return
 * "empty" when no row matches.
 */
package com.elvemex.wongtaisin321;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

public class DataManipulatorBTN {
	private static class OpenHelper extends SQLiteOpenHelper {

		OpenHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_NAME + " (ID INTEGER PRIMARY KEY, remark01 TEXT, server_id TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
			onCreate(db);
		}
	}
	
	/**
	 * Static and replaced by each constructor call, so all instances end up on the newest handle.
	 */
	static SQLiteDatabase db;
	private static Context context;
	private SQLiteStatement insertStmt;
	private static final String INSERT = "insert into " + DataManipulatorBTN.TABLE_NAME + " (ID,remark01,server_id) values (?,?,?)";
	
	private static final String DATABASE_NAME = "wts_btn1.db";
    private static final int DATABASE_VERSION = 1;
    static final String TABLE_NAME = "btn_freq";
    
    public DataManipulatorBTN(Context context) {
          DataManipulatorBTN.context = context;
          OpenHelper openHelper = new OpenHelper(DataManipulatorBTN.context);
          DataManipulatorBTN.db = openHelper.getWritableDatabase();
          this.insertStmt = DataManipulatorBTN.db.compileStatement(INSERT);
    }   
    
    public long insert(String ID, String remark01, String server_id) {
        // bindString throws on null, so all three arguments must be non-null.
        this.insertStmt.bindString(1, ID);
        this.insertStmt.bindString(2, remark01);
        this.insertStmt.bindString(3, server_id);
        return this.insertStmt.executeInsert();
	}    
    
    public String selectRec() {
		String sql = "SELECT ID, remark01, server_id FROM "+ TABLE_NAME;
		String a = "";
		Cursor cur = db.rawQuery(sql, null);
		cur.moveToFirst();
		int count = cur.getCount();
		// With rows present the result is the first row's three values joined, for example 5, "a",
		// "b" gives "5ab".
		if (count == 0) {
			a = "empty";
		}
		else {a=(cur.getString(0)+ cur.getString(1)+ cur.getString(2));}
		
		
		if (cur != null && !cur.isClosed()) {
			  cur.close();
			}
		return a;
    }


	public void update_remark01(String ID, String remark01){

		String sql = "UPDATE " + TABLE_NAME + " SET remark01=? WHERE ID=?";
		// String.valueOf turns a null argument into the text "null", which is stored as is; an ID
		// with no row updates nothing.
		DataManipulatorBTN.db.execSQL(sql, new Object[]{String.valueOf(remark01), String.valueOf(ID)});
	}


	public void update_server_id(String ID, String server_id){

		String sql = "UPDATE " + TABLE_NAME + " SET server_id=? WHERE ID=?";
		DataManipulatorBTN.db.execSQL(sql, new Object[]{String.valueOf(server_id), String.valueOf(ID)});
	}

	public String select_remark01(String ID) {
		String sql = "SELECT remark01 FROM "+ TABLE_NAME +" WHERE ID=?" ;
		String a = "";
		// The ID is bound as text; SQLite applies the column's integer affinity, so "5" still
		// matches row 5.
		Cursor cur = db.rawQuery(sql, new String[]{String.valueOf(ID)});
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

	public String select_server_id(String ID) {
		String sql = "SELECT server_id FROM "+ TABLE_NAME +" WHERE ID=?" ;
		String a = "";
		// Same lookup as select_remark01, but for server_id.
		Cursor cur = db.rawQuery(sql, new String[]{String.valueOf(ID)});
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

    public String selectAll() {
    	String sql = "SELECT ID, remark01,server_id FROM "+ TABLE_NAME;
    	Cursor cur = db.rawQuery(sql, null);
    	// Returns the row count as text, for example "0" for an empty table.
    	int count = cur.getCount();
    	String a = String.valueOf(count);
		cur.close();
		return a;
    }
        
	public void delete(int id) {
		// Clears the whole table; id is ignored.
		DataManipulatorBTN.db.delete(TABLE_NAME, null, null);
	}
}
