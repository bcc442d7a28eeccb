package app.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Holder of the database builder that DatabaseFactory hands out.
 */
public final class BaseDatabase {
   private BaseDatabase() {
   }

   /**
    * Options are plain fields and are read when build() runs.
    */
   public static final class Builder<T extends RoomDatabase> {
      public boolean allowMainThreadQueries;
      /**
       * When set, a schema version without a migration path drops and recreates the tables.
       */
      public boolean fallbackToDestructiveMigration;
      private final Context context;
      private final Class<T> databaseClass;
      private final String name;

      Builder(Context context, Class<T> databaseClass, String name) {
         this.context = context;
         this.databaseClass = databaseClass;
         this.name = name;
      }

      public T build() {
         RoomDatabase.Builder<T> builder = Room.databaseBuilder(context, databaseClass, name);
         if (allowMainThreadQueries) {
            builder.allowMainThreadQueries();
         }
         if (fallbackToDestructiveMigration) {
            builder.fallbackToDestructiveMigration();
         }
         return builder.build();
      }
   }
}
