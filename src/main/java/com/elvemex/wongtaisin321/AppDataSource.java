/*
 * Keeps players in MySQLiteHelper's TABLE_BJ21 table and maps its rows to Player objects. The
 * constructor only builds the helper, and open() must run before anything else, because every
 * query and insert goes through the database field it sets. CheckPlayer and GetPlayer look a row
 * up by COLUMN_USER_ID. createPlayer inserts a row and then reads it back through GetPlayer, which
 * copies each column into a Player with cursorToPlayer.
 */
package com.elvemex.wongtaisin321;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stores and reads players in MySQLiteHelper's table.
 */
public class AppDataSource {
    /**
     * Null until open() runs; CheckPlayer, GetPlayer and createPlayer all use it, so calling any
     * of them first throws NullPointerException.
     */
    private SQLiteDatabase database;
    private final MySQLiteHelper dbHelper;

    public AppDataSource(Context context) {
        dbHelper = new MySQLiteHelper(context);
    }

    public void open() {
        // Must be called before any lookup or insert; calling it again just reassigns the field to
        // what the helper returns.
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Only the id column is fetched, because only the row count matters; the id is bound as a "?"
     * argument, so 7 becomes the string "7".
     */
    public boolean CheckPlayer(long id) {
        Cursor cursor = database.query(MySQLiteHelper.TABLE_BJ21, new String[]{MySQLiteHelper.COLUMN_USER_ID},
                MySQLiteHelper.COLUMN_USER_ID + "=?", new String[]{String.valueOf(id)}, null, null, null);
        // Any count above zero counts as found, so an id held by more than one row also gives
        // true.
        boolean found = cursor.getCount() > 0;
        cursor.close();
        return found;
    }

    /**
     * Returns the first row with this id as a Player, or null when no row has it, so callers must
     * handle null.
     */
    public Player GetPlayer(long id) {
        Cursor cursor = database.query(MySQLiteHelper.TABLE_BJ21, null,
                MySQLiteHelper.COLUMN_USER_ID + "=?", new String[]{String.valueOf(id)}, null, null, null);
        Player player = null;
        // moveToFirst is false on an empty result, which leaves player null.
        if (cursor.moveToFirst()) {
            player = cursorToPlayer(cursor);
        }
        // The cursor is closed on both paths, found or not, before the result is returned.
        cursor.close();
        return player;
    }

    /**
     * Takes every column but user_id and user_last_login, in the table's order, and returns the
     * stored row.
     */
    public Player createPlayer(String device_id, String user_level, String user_level_progress, String user_coh,
                               String user_id_server, String user_rate, String next_rate_level, String card_back,
                               String deck_color, String sound_state, String nick_name, String face_icon,
                               String level_unlocked, String remark01, String remark02, String remark03,
                               String remark04, String remark05, String remark06, String remark07,
                               String remark08, String remark09, String new_player) {
        // Each argument goes to the column of the same name; user_id and user_last_login are never
        // put, so the table supplies whatever they hold.
        ContentValues values = new ContentValues();
        values.put(MySQLiteHelper.COLUMN_DEVICE_ID, device_id);
        values.put(MySQLiteHelper.COLUMN_USER_LEVEL, user_level);
        values.put(MySQLiteHelper.COLUMN_USER_LEVEL_PROGRESS, user_level_progress);
        values.put(MySQLiteHelper.COLUMN_USER_COH, user_coh);
        values.put(MySQLiteHelper.COLUMN_USER_ID_SERVER, user_id_server);
        values.put(MySQLiteHelper.COLUMN_USER_RATE, user_rate);
        values.put(MySQLiteHelper.COLUMN_NEXT_RATE_LEVEL, next_rate_level);
        values.put(MySQLiteHelper.COLUMN_CARD_BACK, card_back);
        values.put(MySQLiteHelper.COLUMN_DECK_COLOR, deck_color);
        values.put(MySQLiteHelper.COLUMN_SOUND_STATE, sound_state);
        values.put(MySQLiteHelper.COLUMN_NICK_NAME, nick_name);
        values.put(MySQLiteHelper.COLUMN_FACE_ICON, face_icon);
        values.put(MySQLiteHelper.COLUMN_LEVEL_UNLOCKED, level_unlocked);
        values.put(MySQLiteHelper.COLUMN_REMARK01, remark01);
        values.put(MySQLiteHelper.COLUMN_REMARK02, remark02);
        values.put(MySQLiteHelper.COLUMN_REMARK03, remark03);
        values.put(MySQLiteHelper.COLUMN_REMARK04, remark04);
        values.put(MySQLiteHelper.COLUMN_REMARK05, remark05);
        values.put(MySQLiteHelper.COLUMN_REMARK06, remark06);
        values.put(MySQLiteHelper.COLUMN_REMARK07, remark07);
        values.put(MySQLiteHelper.COLUMN_REMARK08, remark08);
        values.put(MySQLiteHelper.COLUMN_REMARK09, remark09);
        values.put(MySQLiteHelper.COLUMN_NEW_PLAYER, new_player);
        // insert returns the new row's id, or -1 when the insert fails; GetPlayer(-1) then finds
        // no row and createPlayer returns null.
        long insertId = database.insert(MySQLiteHelper.TABLE_BJ21, null, values);
        // Reading the row back, rather than building the Player from the arguments, also fills the
        // fields the caller never passed, such as user_id.
        return GetPlayer(insertId);
    }

    /**
     * Reads the cursor's current row; getColumnIndexOrThrow throws IllegalArgumentException for a
     * missing column, so the cursor must carry every column, as GetPlayer's null projection gives
     * and CheckPlayer's id-only cursor would not.
     */
    private Player cursorToPlayer(Cursor c) {
        Player player = new Player();
        // user_id is the only column read as a long; every other field comes back as a string,
        // numbers included.
        player.set_user_id(c.getLong(c.getColumnIndexOrThrow(MySQLiteHelper.COLUMN_USER_ID)));
        player.set_device_id(c.getString(c.getColumnIndexOrThrow(MySQLiteHelper.COLUMN_DEVICE_ID)));
        player.set_user_level(c.getString(c.getColumnIndexOrThrow(MySQLiteHelper.COLUMN_USER_LEVEL)));
        player.set_user_level_progress(c.getString(c.getColumnIndexOrThrow(MySQLiteHelper.COLUMN_USER_LEVEL_PROGRESS)));
        // COLUMN_USER_COH feeds set_user_chip_on_hand, so the column name and the setter name
        // differ here.
        player.set_user_chip_on_hand(c.getString(c.getColumnIndexOrThrow(MySQLiteHelper.COLUMN_USER_COH)));
        player.set_user_id_server(c.getString(c.getColumnIndexOrThrow(MySQLiteHelper.COLUMN_USER_ID_SERVER)));
        // createPlayer never writes this column, so a new player gets whatever value the table
        // leaves in it.
        player.set_user_last_login(c.getString(c.getColumnIndexOrThrow(MySQLiteHelper.COLUMN_USER_LAST_LOGIN)));
        player.set_user_rate(c.getString(c.getColumnIndexOrThrow(MySQLiteHelper.COLUMN_USER_RATE)));
        player.set_next_rate_level(c.getString(c.getColumnIndexOrThrow(MySQLiteHelper.COLUMN_NEXT_RATE_LEVEL)));
        player.set_card_back(c.getString(c.getColumnIndexOrThrow(MySQLiteHelper.COLUMN_CARD_BACK)));
        player.set_deck_color(c.getString(c.getColumnIndexOrThrow(MySQLiteHelper.COLUMN_DECK_COLOR)));
        player.set_sound_state(c.getString(c.getColumnIndexOrThrow(MySQLiteHelper.COLUMN_SOUND_STATE)));
        player.set_nick_name(c.getString(c.getColumnIndexOrThrow(MySQLiteHelper.COLUMN_NICK_NAME)));
        player.set_face_icon(c.getString(c.getColumnIndexOrThrow(MySQLiteHelper.COLUMN_FACE_ICON)));
        player.set_level_unlocked(c.getString(c.getColumnIndexOrThrow(MySQLiteHelper.COLUMN_LEVEL_UNLOCKED)));
        player.set_remark01(c.getString(c.getColumnIndexOrThrow(MySQLiteHelper.COLUMN_REMARK01)));
        player.set_remark02(c.getString(c.getColumnIndexOrThrow(MySQLiteHelper.COLUMN_REMARK02)));
        player.set_remark03(c.getString(c.getColumnIndexOrThrow(MySQLiteHelper.COLUMN_REMARK03)));
        player.set_remark04(c.getString(c.getColumnIndexOrThrow(MySQLiteHelper.COLUMN_REMARK04)));
        player.set_remark05(c.getString(c.getColumnIndexOrThrow(MySQLiteHelper.COLUMN_REMARK05)));
        player.set_remark06(c.getString(c.getColumnIndexOrThrow(MySQLiteHelper.COLUMN_REMARK06)));
        player.set_remark07(c.getString(c.getColumnIndexOrThrow(MySQLiteHelper.COLUMN_REMARK07)));
        player.set_remark08(c.getString(c.getColumnIndexOrThrow(MySQLiteHelper.COLUMN_REMARK08)));
        player.set_remark09(c.getString(c.getColumnIndexOrThrow(MySQLiteHelper.COLUMN_REMARK09)));
        player.set_new_player(c.getString(c.getColumnIndexOrThrow(MySQLiteHelper.COLUMN_NEW_PLAYER)));
        return player;
    }
}
