/*
 * Streams one file over HttpURLConnection in its own doInBackground, replacing the BaseTask
 * version, and follows up to five redirects itself. Each pass of the loop opens one connection,
 * and a finally block disconnects it before the next pass or the return. The body goes into a
 * ".part" sibling of the target and replaces the target only after the whole stream is written. An
 * outer finally deletes any part file left behind.
 */
package app.tasks;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.config.AppConfig;
import app.util7.AdUtils;
import app.util7.HttpUtils;
import logging.Logger2;
import net.rallazo.TypedHolder;

/**
 * Downloads url into fileName inside the cache folder dirName (see AdUtils.getDirectoryPath).
 * The file is written under a temporary name and renamed when complete, so a cache check never
 * sees a partial file. The callback hears the progress (0..1, when the size is known) and then
 * the absolute file path or an error message, on the main thread; it may be null.
 */
public class DownloadTask extends BaseTask {
    public final Context context;
    public final String url;
    public final String fileName;
    public final String dirName;
    public final DownloadCallback callback;
    /**
     * Holds the reason for the last failure. Each path that returns null sets it first, and
     * onPostExecute appends it to the failure text.
     */
    public String errorMessage = "";

    public interface DownloadCallback extends ResultCallback {
        void onProgress(double progress);
    }

    public DownloadTask(Context context, String url, String fileName, String dirName, DownloadCallback callback) {
        // Keeps the application context when there is one, so a running download does not hold on
        // to an Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.url = url;
        this.fileName = fileName;
        this.dirName = dirName;
        this.callback = callback;
    }

    @Override
    public Object doInBackground(Void... params) {
        File target = new File(AdUtils.getDirectoryPath(context, dirName), fileName);
        // Uses the same directory and name plus ".part", so "clip.mp4" becomes "clip.mp4.part" and
        // renameTo never crosses directories.
        File partial = new File(target.getPath() + ".part");
        // A null url becomes "", which new URL rejects with MalformedURLException. The catch turns
        // that into a failure callback.
        String location = url == null ? "" : url.trim();
        try {
            // The finally also runs on continue, so each redirected connection is disconnected
            // before the next one opens.
            for (int redirects = 0; ; redirects++) {
                HttpURLConnection connection = (HttpURLConnection) new URL(location).openConnection();
                try {
                    connection.setConnectTimeout(AppConfig.getInstance().getTimeout());
                    connection.setReadTimeout(AppConfig.getInstance().getTimeout());
                    int code = connection.getResponseCode();
                    // redirects between http and https are not followed by HttpURLConnection
                    if (HttpUtils.isRedirectCode(code) && connection.getHeaderField("Location") != null && redirects < 5) {
                        // Resolves a relative Location against the current URL, so "/b.mp4" keeps
                        // the current scheme and host. Redirects 0 to 4 are followed, at most five
                        // hops.
                        location = new URL(new URL(location), connection.getHeaderField("Location")).toString();
                        continue;
                    }
                    if (!HttpUtils.isSuccessCode(code)) {
                        errorMessage = "HTTP " + code + " for " + location;
                        return null;
                    }
                    // This is -1 when the server sends no length, which skips progress updates.
                    // The bytes are still written.
                    long total = connection.getContentLength();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(partial);
                    try {
                        byte[] buffer = new byte[16384];
                        long done = 0;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            // Checked once per 16 KB chunk. Returning here runs the finally
                            // blocks, which close both streams and delete the part file.
                            if (isCancelled()) {
                                errorMessage = "cancelled";
                                return null;
                            }
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                // For example, 4096 of 16384 bytes gives 0.25.
                                publishProgress(done / (double) total);
                            }
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    // Deletes an older copy first, because File.renameTo can fail when the
                    // destination already exists.
                    if (target.exists()) {
                        target.delete();
                    }
                    if (!partial.renameTo(target)) {
                        errorMessage = "could not store " + target;
                        return null;
                    }
                    return target.getAbsolutePath();
                } finally {
                    connection.disconnect();
                }
            }
        } catch (Throwable t) {
            Logger2.error("download failed: " + location, t);
            // Gives the exception's class name followed by its message.
            errorMessage = t.getClass().getSimpleName() + ": " + t.getMessage();
            return null;
        } finally {
            // Runs on every exit. After a successful rename the part file no longer exists, so
            // only abandoned partial files are deleted.
            if (partial.exists()) {
                partial.delete();
            }
        }
    }

    @Override
    public void onProgressUpdate(Double... values) {
        if (callback != null && values.length > 0) {
            callback.onProgress(values[0]);
        }
    }

    @Override
    public void onPostExecute(Object result) {
        // Without a callback the outcome is only logged.
        if (callback == null) {
            Logger2.info("no callback for DownloadTask: " + url);
        } else if (result != null) {
            callback.onSuccess(result);
        } else {
            callback.onFailure("failed to download " + url + " " + errorMessage);
        }
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String buildRequestString() {
        return "";
    }

    @Override
    public TypedHolder getRequestConfig() {
        return new TypedHolder(24);
    }

    /** The body is streamed to the file in doInBackground instead. */
    @Override
    public Object parseResponse(String response) {
        return null;
    }
}
