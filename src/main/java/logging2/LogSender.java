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

import logger.Logger;
import log.core.LogNode;
import t60.a0_2;
import t60.c0_2;
import t60.e0_2;
import t60.g_2;
import t60.h0_2;
import t60.i0_2;

public class LogSender {

    public static final int DEFAULT_TAG = 0;

    public final List<JSONObject> pendingEvents = new ArrayList<>();

    public c0_2 httpClient;

    public String endpoint;
    public List<Map<String, String>> headers;

    public String source;

    public int debugRate;
    public int infoRate;
    public int warningRate;
    public int errorRate;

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
        this.timestampFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public LogEvent createEvent(String message, LogEvent.Severity severity, String type,
                                String sourceUrl, List<LogNode> tags) {

        boolean isSampled = false;
        if (severity.value >= this.minSeverity.value) {
            int rate = samplingRateFor(severity);
            if (rate != 0) {
                isSampled = new Random().nextInt(Integer.MAX_VALUE) % rate == 0;
            }
        }

        if (isSampled) {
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
    public final e0_2 buildRequest(List<JSONObject> events) {

        e0_2.a_2 request = new e0_2.a_2();
        request.h(endpoint);
        request.a("Content-Type", "application/json");
        request.a("Accept", "application/json");

        if (headers != null) {
            for (Map<String, String> header : headers) {
                String name = header.get("name");
                String value = header.get("value");
                if (name != null && !name.isEmpty() && value != null && !value.isEmpty())
                    request.a(name, value);
            }
        }

        a0_2 body = a0_2.c("application/json; charset=utf-8");
        request.e("POST", h0_2.a.a(events.toString(), body));
        return request.b();
    }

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
        synchronized (pendingEvents) {
            if (pendingEvents.size() <= 0) {
                return;
            }

            // Safe copy
            final List<JSONObject> safeCopy = new ArrayList<>(pendingEvents);
            pendingEvents.clear();

            // Send request
            e0_2 request = buildRequest(safeCopy);
            g_2 callback = new g_2() {
                @Override
                public void onFailure(t60.f_2 call, IOException e) {
                    Logger.getInstance().log("", "logs not sent, retrying...");
                    synchronized (pendingEvents) {
                        pendingEvents.addAll(safeCopy);
                    }
                }

                @Override
                public void onResponse(t60.f_2 call, i0_2 response) throws IOException {
                    if (response.e()) {
                        Logger.getInstance().log("", "logs sent successfully");
                    } else {
                        Logger.getInstance().log("", "logs not sent, discarding...");
                    }

                    try {
                        response.close();
                    } catch (Exception ignored) {
                    }
                }
            };
            FirebasePerfOkHttpClient.enqueue(httpClient.a(request), callback);
        }
    }
}
