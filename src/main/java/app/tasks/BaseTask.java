package app.tasks;

import android.os.AsyncTask;

import app.util7.HttpUtils;
import logging.Logger2;
import net.rallazo.TypedHolder;

/**
 * One HTTP request run off the main thread. doInBackground sends getUrl() with the body from
 * buildRequestString() as described by getRequestConfig() (first = HttpMethod, second = content
 * type), and hands the body to parseResponse. The parsed result, or null when the request fails,
 * reaches onPostExecute on the main thread. execute() queues the task on the shared serial queue;
 * start() runs it in parallel on the shared pool.
 */
public abstract class BaseTask extends AsyncTask<Void, Double, Object> {

    public abstract String getUrl();

    /**
     * Query string for GET (appended to getUrl()), request body otherwise.
     */
    public abstract String buildRequestString();

    public abstract TypedHolder getRequestConfig();

    public abstract Object parseResponse(String response);

    @Override
    public Object doInBackground(Void... params) {
        String name = getClass().getSimpleName();
        Logger2.info("executing " + name + "...");
        try {
            String response = HttpUtils.fetch(getUrl(), buildRequestString(), getRequestConfig());
            return parseResponse(response);
        } catch (Throwable t) {
            Logger2.error("failed to execute " + name + "!", t);
            return null;
        }
    }

    public final void start() {
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
