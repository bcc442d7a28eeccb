/*
 * Advances a cursor by one row: it casts the cursor to a_2.b_2 and moves that object's field c to
 * its current position plus one. Any other DownloadCursor implementation throws
 * ClassCastException.
 */
package app.download;

public final class CursorAdvancer {
    public static boolean advanceCursor(DownloadCursor cursor) {
        com.google.android.exoplayer2.offline.a_2.b_2 cursorImpl = (com.google.android.exoplayer2.offline.a_2.b_2) cursor;
        int nextPosition = cursorImpl.c.getPosition() + 1;
        return cursorImpl.c.moveToPosition(nextPosition);
    }
}
