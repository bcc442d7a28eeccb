package haptics;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import logging.Logger2;

/**
 * Plays a vibration pattern alongside an ad while the ad's timer runs. The pattern is a list of
 * millisecond durations (off, on, off, on, ...), given inline ("0,200,100,300") or as the text
 * behind an http(s) URL. The owner switches it with running; started ends the worker thread.
 */
public class HapticFeedback implements Runnable {

    public final String name;
    public final String source;
    public Vibrator vibrator;
    /**
     * Set by start, cleared by the owner to end the worker.
     */
    public volatile boolean started = false;
    /**
     * True while the owner's timer runs; the pattern repeats only while this is set.
     */
    public volatile boolean running = false;
    /**
     * True while one pass of the pattern plays.
     */
    public volatile boolean vibrating = false;

    public HapticFeedback(String name, Context context, String source) {
        this.name = name;
        this.source = source;
        this.vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Starts the worker once; does nothing on a device without a vibrator.
     */
    public void start(Context context) {
        if (started) {
            return;
        }
        if (vibrator == null) {
            vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        if (vibrator == null || !vibrator.hasVibrator()) {
            Logger2.debug("no vibrator, haptic feedback disabled");
            return;
        }
        started = true;
        Thread worker = new Thread(this, name);
        worker.setDaemon(true);
        worker.start();
    }

    @Override
    public void run() {
        long[] pattern = loadPattern();
        long length = 0;
        for (long step : pattern) {
            length += step;
        }
        if (length <= 0) {
            Logger2.debug("no haptic pattern in " + source);
            started = false;
            return;
        }
        try {
            while (started) {
                if (running && !vibrating) {
                    vibrating = true;
                    if (Build.VERSION.SDK_INT >= 26) {
                        vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
                    } else {
                        vibrator.vibrate(pattern, -1);
                    }
                    Thread.sleep(length);
                    vibrating = false;
                } else {
                    Thread.sleep(100);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            vibrating = false;
        }
    }

    /**
     * Reads the durations from the source text, fetching it first when it is a URL.
     */
    public final long[] loadPattern() {
        String text = source == null ? "" : source.trim();
        if (text.startsWith("http://") || text.startsWith("https://")) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(text).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                StringBuilder body = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        body.append(line).append('\n');
                    }
                } finally {
                    reader.close();
                }
                text = body.toString();
            } catch (Exception e) {
                Logger2.error("haptic pattern download failed", e);
                text = "";
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        List<Long> steps = new ArrayList<>();
        Matcher matcher = Pattern.compile("\\d+").matcher(text);
        while (matcher.find()) {
            try {
                steps.add(Long.parseLong(matcher.group()));
            } catch (NumberFormatException e) {
                // a number too large for a duration is skipped
            }
        }
        long[] pattern = new long[steps.size()];
        for (int i = 0; i < pattern.length; i++) {
            pattern[i] = steps.get(i);
        }
        return pattern;
    }
}
