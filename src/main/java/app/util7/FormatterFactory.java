/*
 * Writes and prunes tbl_offer rows: recordDownload upserts one offer's row after a download, and
 * syncDownloads removes rows whose file no longer exists. Each method opens its own OfferDatabase
 * and closes the helper in finally, so no connection stays open between calls.
 */
package app.util7;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.io.File;

import app.download.DownloadType;
import logging.Logger2;

/**
 * Keeps tbl_offer (OfferDatabase) in step with the downloaded offer files.
 */
public final class FormatterFactory {

    /**
     * Stores the downloaded file of an offer with its media url, ttl (days) and the download time
     * as use_date, replacing the offer's earlier row.
     */
    public static void recordDownload(Context context, String offerId, String ttl, String url, String filePath,
                                      DownloadType type) {
        ContentValues values = new ContentValues();
        values.put("offer_id", offerId);
        values.put("url", url);
        // Only the column matching the download type is set, so on update the other file-name
        // column keeps its earlier value.
        values.put(type == DownloadType.VIDEO_DOWNLOAD ? "video_file_name" : "image_file_name", filePath);
        values.put("use_date", System.currentTimeMillis());
        // Integer.parseInt throws NumberFormatException for a null or non-numeric ttl, before the
        // database is opened.
        values.put("ttl", Integer.parseInt(ttl));
        values.put("type", type.name());
        OfferDatabase offerDatabase = new OfferDatabase(context);
        try {
            offerDatabase.open();
            // The insert runs only when no row matched offer_id; when rows match, every matching
            // row is updated instead.
            if (offerDatabase.database.update("tbl_offer", values, "offer_id=?", new String[]{offerId}) == 0) {
                offerDatabase.database.insert("tbl_offer", null, values);
            }
        } finally {
            offerDatabase.helper.close();
        }
    }

    /**
     * Drops the rows whose recorded file is gone from the cache.
     */
    public static void syncDownloads(Context context) {
        OfferDatabase offerDatabase = new OfferDatabase(context);
        Cursor cursor = null;
        try {
            offerDatabase.open();
            cursor = offerDatabase.query("tbl_offer", 0, null, null, null, null, null);
            while (cursor.moveToNext()) {
                String video = cursor.getString(cursor.getColumnIndex("video_file_name"));
                String image = cursor.getString(cursor.getColumnIndex("image_file_name"));
                // The video file takes precedence when both are set; e.g. video "" and image
                // "/c/a.png" checks the image.
                String file = video != null && video.length() > 0 ? video : image;
                if (file != null && file.length() > 0 && !new File(file).exists()) {
                    // Deleting by _id removes just this row, even when another row shares its
                    // offer_id.
                    offerDatabase.database.delete("tbl_offer", "_id=?",
                            new String[]{cursor.getString(cursor.getColumnIndex("_id"))});
                    Logger2.debug("removed offer with missing file: " + file);
                }
            }
        } catch (Exception e) {
            Logger2.error("failed to sync downloads", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            offerDatabase.helper.close();
        }
    }
}
