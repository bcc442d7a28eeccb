// Stand-in for com.google.android.gms.measurement.internal.zzge of play-services-measurement (not served
// here), the measurement object: a() is its logger, whose k channel logs errors, and t() its preferences,
// whose r flag is a stored boolean.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzge {
    public final Logger logger = new Logger();
    public final Prefs prefs = new Prefs();

    public Logger a() {
        return logger;
    }

    public Prefs t() {
        return prefs;
    }

    public static class Logger {
        public final Channel k = new Channel(Log.ERROR);
    }

    public static class Channel {
        public final int level;

        public Channel(int level) {
            this.level = level;
        }

        public void b(String message, Object arg) {
            Log.println(level, "Measurement", message + ": " + arg);
        }
    }

    public static class Prefs {
        public final BooleanPref r = new BooleanPref();
    }

    public static class BooleanPref {
        public boolean value;

        public void a(boolean value) {
            this.value = value;
        }
    }
}
