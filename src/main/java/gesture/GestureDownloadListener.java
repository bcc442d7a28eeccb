/*
 * Handles the result of the gesture data download for a GestureRecognizer. onSuccess streams each
 * zip entry under gesturePath, then deletes the zip, stamps "last_gesture_fetched" in the
 * preferences and hands the loaded library to the recognizer, whose attach() adds no overlay until
 * gestureLibrary is set. An IOException while unpacking is logged and ends the method, leaving the
 * zip in place and writing no timestamp. Failure and progress are only logged.
 */
package gesture;

import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.config.AppConfig;
import app.tasks.DownloadTask;
import logging.Logger2;

/**
 * Unpacks the downloaded gesture data zip into the gesture folder, records the fetch time and
 * loads the library ("gestures_data/gestures") into the recognizer.
 */
public class GestureDownloadListener implements DownloadTask.DownloadCallback {

    public final GestureRecognizer recognizer;
    public final String gesturePath;

    public GestureDownloadListener(GestureRecognizer recognizer, String gesturePath) {
        this.recognizer = recognizer;
        this.gesturePath = gesturePath;
    }

    /**
     * The result is the absolute path of the downloaded zip. Entries that would land outside the
     * gesture folder are skipped.
     */
    @Override
    public void onSuccess(Object result) {
        File zip = new File((String) result);
        File root = new File(gesturePath);
        try {
            // The trailing separator keeps a sibling such as "/data/gestures2/x" from passing the
            // prefix test against the root "/data/gestures".
            String rootPath = root.getCanonicalPath() + File.separator;
            ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
            try {
                byte[] buffer = new byte[8192];
                ZipEntry entry;
                while ((entry = in.getNextEntry()) != null) {
                    File target = new File(root, entry.getName());
                    // Canonical paths resolve "..", so an entry named "../x" resolves beside the
                    // folder and is skipped.
                    if (!target.getCanonicalPath().startsWith(rootPath)) {
                        Logger2.warn("skipping gesture zip entry " + entry.getName());
                        continue;
                    }
                    if (entry.isDirectory()) {
                        target.mkdirs();
                        continue;
                    }
                    // Parents are created because a file entry may come before, or without, its
                    // directory entry.
                    target.getParentFile().mkdirs();
                    OutputStream out = new FileOutputStream(target);
                    try {
                        int n;
                        // read returns -1 at the end of the current entry, so this loop copies one
                        // entry only.
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        out.close();
                    }
                }
            } finally {
                in.close();
            }
            // Reached only after both streams closed without an IOException.
            zip.delete();
            if (AppConfig.getInstance().prefs != null) {
                AppConfig.getInstance().prefs.edit().putLong("last_gesture_fetched", System.currentTimeMillis()).apply();
            }
            GestureLibrary library = GestureLibraries.fromFile(new File(root, "gestures_data/gestures"));
            // On a failed load the recognizer keeps its previous library, possibly null, and then
            // attach() adds no overlay.
            if (library.load()) {
                recognizer.gestureLibrary = library;
            }
            Logger2.info("gesture data stored in " + gesturePath);
        } catch (IOException e) {
            Logger2.error("failed to unpack gesture data", e);
        }
    }

    @Override
    public void onFailure(Object error) {
        Logger2.info("gesture data download failed: " + error);
    }

    @Override
    public void onProgress(double progress) {
        // progress is a fraction, truncated when logged: 0.456 logs 45%.
        Logger2.debug("gesture data download progress: " + (int) (progress * 100) + "%");
    }
}
