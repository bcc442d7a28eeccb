package dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import id.co.obtedex.model.entity.InboxEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Sets up the Room insert adapter for the inbox table. It binds the id and notification_id as
 * longs and the seven remaining fields as strings, in column order. Each nullable string field
 * becomes SQL NULL when absent.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InboxDao implements SecondaryDao {

  public InboxDao(RoomDatabase __db) {
    new EntityInsertionAdapter<InboxEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, letting SQLite assign a new rowid; any other id
        // replaces the row with that id.
        return "INSERT OR REPLACE INTO `inbox` (`id`,`notification_id`,`title`,`body`,`image`,`type`,`url`,`is_read`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, InboxEntity entity) {
        // Parameter positions follow the column list, so adding or reordering a column needs the
        // same change in both places.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getNotification_id());
        // Binding a null string directly would fail, so each nullable field takes the bindNull
        // branch instead.
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getBody() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBody());
        }
        if (entity.getImage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImage());
        }
        if (entity.getType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getType());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUrl());
        }
        // is_read is bound through bindString, so it is stored as text.
        if (entity.is_read() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.is_read());
        }
        // created_at is bound as text like the other string fields.
        if (entity.getCreated_at() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCreated_at());
        }
      }
    };
  }
}
