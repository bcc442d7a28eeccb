// Stand-in for Google datatransport's SQLiteEventStore as the app names it (transport-runtime 3.x; the served 2.2.6 keeps these members package-private):
// the row transform type and the helper that runs one over a cursor and closes it.
package store;

import android.database.Cursor;

public class EventStore {

    /** Turns the rows of a cursor into a value. */
    public interface Transform {
        Object apply(Object input);
    }

    /** Runs the transform over the cursor and always closes the cursor. */
    public static Object withCursor(Cursor cursor, Transform transform) {
        try {
            return transform.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
