// Stand-in for an ad SDK's internal crash-report database helper (not served here) that
// app/core/CrashReport opens to store a crash: a REPORTS table with the columns it writes.
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Md5Hasher extends SQLiteOpenHelper {
    public Md5Hasher(Context context) {
        super(context, "crash_reports.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE REPORTS (id INTEGER PRIMARY KEY AUTOINCREMENT, stack_trace TEXT,"
                + " crash_date TEXT, crashType TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
