/*
 * A Closeable whose only method of its own, moveToNext, returns a boolean.
 */
package app.download;

import java.io.Closeable;

public interface DownloadCursor extends Closeable {
    boolean moveToNext();
}
