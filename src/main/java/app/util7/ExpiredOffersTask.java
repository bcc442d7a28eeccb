/*
 * Runs on the thread pool and reads expired offer ids into a list while the database is open, then
 * closes it. It then deletes each offer and returns how many deletions reported success. A failed
 * read is logged, so only the ids read so far are deleted.
 */
package app.util7;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import logging.Logger2;

/**
 * Deletes, off the main thread, every cached offer whose last use (or download) lies more than
 * its ttl (days) in the past: the files and the tbl_offer rows.
 */
public class ExpiredOffersTask extends AsyncTask<Void, Void, Integer> {
    public final Context context;

    public ExpiredOffersTask(Context context) {
        // Keeps the application context when there is one, so a task that outlives its caller does
        // not hold an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public final void start() {
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public Integer doInBackground(Void... params) {
        List<String> expired = new ArrayList<>();
        OfferDatabase offerDatabase = new OfferDatabase(context);
        Cursor cursor = null;
        try {
            offerDatabase.open();
            // ttl is in days and use_date in epoch ms, so ttl * 86400000 converts days to ms; e.g.
            // use_date 0 with ttl 2 expires once now passes 172800000. The time is bound as a
            // string, hence the CAST.
            cursor = offerDatabase.query("tbl_offer", 1, "use_date + ttl * 86400000 < CAST(? AS INTEGER)",
                    new String[]{Long.toString(System.currentTimeMillis())}, null, null, null);
            int column = cursor.getColumnIndex("offer_id");
            while (cursor.moveToNext()) {
                expired.add(cursor.getString(column));
            }
        } catch (Exception e) {
            Logger2.error("failed to read expired offers", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            offerDatabase.helper.close();
        }
        int deleted = 0;
        for (String offerId : expired) {
            if (AdSdkUtils.deleteOffer(context, offerId, null, null)) {
                deleted++;
            }
        }
        Logger2.info("expired offers deleted: " + deleted);
        return deleted;
    }
}
