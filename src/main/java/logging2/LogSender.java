/*
 * Samples, queues and posts log events to an HTTP endpoint. createEvent decides per severity
 * whether to keep an event and stamps each kept one with a UTC time. flush posts all JSON objects
 * waiting in pendingEvents as one request built by buildRequest and sent asynchronously through
 * OkHttp. pendingEvents is both the shared queue and the lock, because the network callback adds
 * to it from another thread.
 */
package logging2;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.smartadserver.android.library.coresdkdisplay.util.f_2;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONObject;

import logging.Logger;
import log.core.Node2;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Callback;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LogSender {

    public static final int DEFAULT_TAG = 0;

    /**
     * flush and its failure callback touch this list only while synchronized on the list itself.
     */
    public final List<JSONObject> pendingEvents = new ArrayList<>();

    public OkHttpClient httpClient;

    public String endpoint;
    /**
     * Optional extra headers; a map is used only when it has non-empty entries under both name and
     * value.
     */
    public List<Map<String, String>> headers;

    public String source;

    /**
     * One-in-N sampling divisors: debug keeps about 1 in 10000, info 1 in 1000, warning and error
     * 1 in 100. A rate of 0 switches a level off.
     */
    public int debugRate;
    public int infoRate;
    public int warningRate;
    public int errorRate;

    /**
     * Events whose severity value is below this level's value are never sampled; the constructor
     * starts it at NONE.
     */
    public LogEvent.Severity minSeverity;
    public SimpleDateFormat timestampFormat;

    public LogSender(String endpoint, String source) {
        this.source = source;
        this.httpClient = f_2.d();
        this.endpoint = endpoint;
        this.headers = null;
        this.debugRate = 10000;
        this.infoRate = 1000;
        this.warningRate = 100;
        this.errorRate = 100;
        this.minSeverity = LogEvent.Severity.NONE;
        this.timestampFormat = new SimpleDateFormat("", Locale.US);
        // Timestamps are rendered in UTC whatever the device time zone is.
        this.timestampFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public LogEvent createEvent(String message, LogEvent.Severity severity, String type,
                                String sourceUrl, List<Node2> tags) {

        boolean isSampled = false;
        // There are two gates: the severity must reach minSeverity, then a random draw must be a
        // multiple of the rate. With errorRate 100, draws such as 0, 100 or 200 pass, about one
        // error in 100.
        if (severity.value >= this.minSeverity.value) {
            int rate = samplingRateFor(severity);
            // A rate of 0 would make the modulo divide by zero, so such an event stays unsampled.
            if (rate != 0) {
                isSampled = new Random().nextInt(Integer.MAX_VALUE) % rate == 0;
            }
        }

        if (isSampled) {
            // A kept event records its sampling rate and uses this sender's source as its
            // category; a dropped event gives null, which callers must check.
            return new LogEvent(timestampFormat.format(new Date()), message, source, severity,
                    samplingRateFor(severity), type, sourceUrl, tags);
        }
        return null;
    }

    /**
     * Build a request with list of events in body
     *
     * @param events Request content
     * @return The built request
     */
    public final Request buildRequest(List<JSONObject> events) {

        Request.Builder request = new Request.Builder();
        request.url(endpoint);
        // These fixed headers go first; addHeader appends, so a configured header with the same
        // name adds a second value instead of replacing it.
        request.addHeader("Content-Type", "application/json");
        request.addHeader("Accept", "application/json");

        if (headers != null) {
            for (Map<String, String> header : headers) {
                String name = header.get("name");
                String value = header.get("value");
                if (name != null && !name.isEmpty() && value != null && !value.isEmpty())
                    request.addHeader(name, value);
            }
        }

        MediaType body = MediaType.get("application/json; charset=utf-8");
        // List.toString puts each JSONObject's JSON text inside brackets, separated by commas, so
        // two events form a JSON array and an empty list gives [].
        request.method("POST", RequestBody.create(events.toString(), body));
        return request.build();
    }

    /**
     * Used both for the random draw in createEvent and as the rate recorded on the event.
     */
    public final int samplingRateFor(LogEvent.Severity severity) {
        switch (severity) {
            case INFO:
                return infoRate;
            case WARNING:
                return warningRate;
            case ERROR:
                return errorRate;
            case DEBUG:
                return debugRate;
            default:
                return 0; // disables logging
        }
    }

    /**
     * Flush pending JSONObject to backend
     */
    public void flush() {
        // Copying and clearing happen under the lock, so an event added at the same time lands
        // either in this batch or in the next one.
        synchronized (pendingEvents) {
            if (pendingEvents.size() <= 0) {
                return;
            }

            // Safe copy
            final List<JSONObject> safeCopy = new ArrayList<>(pendingEvents);
            pendingEvents.clear();

            // Send request
            Request request = buildRequest(safeCopy);
            Callback callback = new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    Logger.getInstance().log("", "logs not sent, retrying...");
                    synchronized (pendingEvents) {
                        // Runs on an OkHttp thread, hence the lock. The batch is appended behind
                        // any newer events and goes out with the next flush.
                        pendingEvents.addAll(safeCopy);
                    }
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    // A response that is not successful is not requeued, so that batch is dropped;
                    // only transport failures are retried.
                    if (response.isSuccessful()) {
                        Logger.getInstance().log("", "logs sent successfully");
                    } else {
                        Logger.getInstance().log("", "logs not sent, discarding...");
                    }

                    try {
                        // Closing releases the response; an error while closing is ignored.
                        response.close();
                    } catch (Exception ignored) {
                    }
                }
            };
            // Enqueued through FirebasePerfOkHttpClient instead of calling enqueue on the call;
            // flush returns without waiting for the response.
            FirebasePerfOkHttpClient.enqueue(httpClient.newCall(request), callback);
        }
    }
}
