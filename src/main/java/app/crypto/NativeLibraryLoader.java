package app.crypto;

import com.facebook.crypto.exception.CryptoInitializationException;

import java.util.ArrayList;

/** Standard library loader that try to load the static conceal library. */
public class NativeLibraryLoader implements LibraryLoader {
    /**
     * Loaded in list order; the first library that fails stops the rest from loading.
     */
    public static final ArrayList<String> LIBRARIES =
            new ArrayList<String>() {
                {
                    add("conceal");
                }
            };

    /** Records whether we've already tried to load the library. */
    public boolean needsLoad = true;

    /** Records whether we were loaded successfully. */
    public boolean loaded = false;

    /** Records the error we encountered during load, if any. */
    public volatile UnsatisfiedLinkError loadError = null;

    /**
     * Throws with the recorded link error when loading failed, whether now or on an earlier
     * attempt.
     */
    public synchronized void ensureLoaded() throws CryptoInitializationException {
        if (!loadLibraries()) {
            throw new CryptoInitializationException(loadError);
        }
    }

    /**
     * This function tries to load the Conceal native library. It might already be loaded, so this
     * function simply returns whether it was loaded already or succeeds in loading it; in the case of
     * an error, it will record the error.
     *
     * @return whether the library was loaded or not
     */
    public final synchronized boolean loadLibraries() {
        // Only the first call attempts loading; later calls return the cached result, so a failure
        // is never retried.
        if (!needsLoad) {
            return loaded;
        }

        try {
            for (final String library : LIBRARIES) {
                System.loadLibrary(library);
            }

            loaded = true;
        } catch (final UnsatisfiedLinkError e) {
            loadError = e;
            // A partial load, where an earlier library succeeded, still counts as a failure.
            loaded = false;
        }

        needsLoad = false;

        return loaded;
    }
}
