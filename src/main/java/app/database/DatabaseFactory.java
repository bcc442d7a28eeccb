package app.database;

import android.content.Context;

import androidx.room.RoomDatabase;

/**
 * Entry point for building a Room database stored under the given file name.
 */
public final class DatabaseFactory {
   private DatabaseFactory() {
   }

   public static <T extends RoomDatabase> BaseDatabase.Builder<T> create(Context context,
                                                                   Class<T> databaseClass, String name) {
      return new BaseDatabase.Builder<>(context, databaseClass, name);
   }
}
