/*
 * Runs the app from its launcher against a local StandInServer, replays the taps named by the
 * start.taps system property, and prints each screen's activity class and shown texts beside a
 * numbered screenshot. Shared preferences are carried between runs in a properties file.
 * restorePrefs writes them into the app before launch, and savePrefs reads every prefs file back
 * out in the finally block, so a run that fails partway still keeps what it reached. Each entry is
 * keyed "file/name" and its value is "t:value", where t is b, i, l or f, and any other letter
 * stands for a string.
 */
package start;

import android.content.Context;
import android.content.SharedPreferences;
import backend.StandInServer;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.Properties;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (scripts/start.sh): starts the app from its launcher activity against the
 * stand-in server, taps the views named by -Dstart.taps (resource id names, comma-separated; "id=text"
 * types the text into that field instead) and prints each screen with its texts; screenshots go
 * to target/start/. The app's saved settings stay in target/start-data between runs, as on a
 * device (--fresh forgets them).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * The properties file that outlives the run; when it is absent, restorePrefs does nothing and
     * the app starts with empty settings.
     */
    private static final File DATA = new File("target/start-data/prefs.properties");

    @Test
    public void start() throws Exception {
        // Restored before launch so the app's first activity already reads the saved settings, as
        // on a device's next start.
        restorePrefs();
        StandInServer server = AppRun.server();
        PrintStream out = System.out;
        new File("target/start").mkdirs();
        try {
            AppRun run = AppRun.launch(server);
            show(out, run, 0, "start");
            String taps = System.getProperty("start.taps", "");
            int step = 1;
            for (String tap : taps.split(",")) {
                if (tap.isBlank()) continue;
                // Only the id before the first '=' is trimmed, and the text after it is typed as
                // written, so it keeps leading spaces and may itself contain '='.
                if (tap.contains("=")) run.type(tap.substring(0, tap.indexOf('=')).trim(), tap.substring(tap.indexOf('=') + 1));
                else run.tap(tap.trim());
                show(out, run, step++, "tap " + tap.trim());
            }
        } finally {
            // Saving in finally keeps the preferences of a run whose tap threw, and the server is
            // stopped either way.
            savePrefs();
            server.stop();
        }
    }

    private static void show(PrintStream out, AppRun run, int step, String what) throws Exception {
        // Step numbers name the files, so each run overwrites the previous run's screenshots of
        // the same step.
        String png = "target/start/" + step + ".png";
        run.screenshot(png);
        out.println("[start] " + what + " -> " + run.current.getClass().getName() + " (" + png + ")");
        // Newlines become spaces so that each text stays on one "[start]" line.
        for (String t : run.visibleTexts()) out.println("[start]     " + t.replace('\n', ' '));
    }

    private static void restorePrefs() throws Exception {
        if (!DATA.exists()) return;
        Properties p = new Properties();
        p.load(Files.newBufferedReader(DATA.toPath(), StandardCharsets.UTF_8));
        Context c = RuntimeEnvironment.getApplication();
        for (String key : p.stringPropertyNames()) {
            // The key is split at its first '/' only: the file name comes before it, and the
            // preference name after it keeps any further slashes.
            String[] fileAndName = key.split("/", 2);
            String v = p.getProperty(key);
            SharedPreferences.Editor e = c.getSharedPreferences(fileAndName[0], Context.MODE_PRIVATE).edit();
            // The text after the two-character prefix, so "i:42" gives putInt(name, 42) and "s:en"
            // gives putString(name, "en").
            String value = v.substring(2);
            switch (v.charAt(0)) {
                case 'b': e.putBoolean(fileAndName[1], Boolean.parseBoolean(value)); break;
                case 'i': e.putInt(fileAndName[1], Integer.parseInt(value)); break;
                case 'l': e.putLong(fileAndName[1], Long.parseLong(value)); break;
                case 'f': e.putFloat(fileAndName[1], Float.parseFloat(value)); break;
                default: e.putString(fileAndName[1], value);
            }
            // commit writes each entry synchronously, so it is in place before the app is
            // launched.
            e.commit();
        }
    }

    private static void savePrefs() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // Every file in the app data directory's shared_prefs folder is one preferences file, and
        // its name without ".xml" is what getSharedPreferences expects.
        File dir = new File(c.getApplicationInfo().dataDir, "shared_prefs");
        Properties p = new Properties();
        File[] files = dir.listFiles();
        // listFiles gives null when the folder is missing; an empty array then stores an empty
        // properties file.
        for (File f : files == null ? new File[0] : files) {
            String name = f.getName().replaceAll("\\.xml$", "");
            for (Map.Entry<String, ?> e : c.getSharedPreferences(name, Context.MODE_PRIVATE).getAll().entrySet()) {
                Object v = e.getValue();
                // The type letter lets restorePrefs call the matching put method; null values are
                // left out.
                char type = v instanceof Boolean ? 'b' : v instanceof Integer ? 'i' : v instanceof Long ? 'l' : v instanceof Float ? 'f' : 's';
                if (v != null) p.setProperty(name + "/" + e.getKey(), type + ":" + v);
            }
        }
        DATA.getParentFile().mkdirs();
        p.store(Files.newBufferedWriter(DATA.toPath(), StandardCharsets.UTF_8), "the app's saved settings");
    }
}
