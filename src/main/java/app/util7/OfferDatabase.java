package app.util7;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's SQLite store of cached offers, table tbl_offer: one row per downloaded offer with its
 * media url, local file names, the last use (or download) time in epoch ms and the cache ttl in
 * days. Callers open it, run their statements and close database (or helper) themselves.
 */
public class OfferDatabase {
    public static final String DATABASE_NAME = "tellalin_offers.db";
    public static final int DATABASE_VERSION = 1;

    public final Helper helper;
    public SQLiteDatabase database;

    public OfferDatabase(Context context) {
        this.helper = new Helper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public void open() throws SQLException {
        this.database = this.helper.getWritableDatabase();
    }

    /** distinct is a flag: any value other than 0 asks for DISTINCT rows. */
    public Cursor query(String table, int distinct, String selection, String[] selectionArgs, String groupBy,
                        String having, String orderBy) {
        return this.database.query(distinct != 0, table, null, selection, selectionArgs, groupBy, having, orderBy, null);
    }

    public Cursor queryOrdered(String table, int distinct, String selection, String orderBy) {
        return query(table, distinct, selection, null, null, null, orderBy);
    }

    /** Sets columns[i] to values[i] on the rows matching whereClause; returns the row count. */
    public int update(String table, String[] columns, String[] values, String whereClause, String[] whereArgs) {
        ContentValues content = new ContentValues();
        for (int i = 0; i < columns.length; i++) {
            content.put(columns[i], values[i]);
        }
        return this.database.update(table, content, whereClause, whereArgs);
    }

    public static class Helper extends SQLiteOpenHelper {
        public Helper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE tbl_offer (_id INTEGER PRIMARY KEY AUTOINCREMENT, offer_id TEXT, url TEXT,"
                    + " video_file_name TEXT, image_file_name TEXT, use_date INTEGER, ttl INTEGER, type TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS tbl_offer");
            onCreate(db);
        }
    }
}
