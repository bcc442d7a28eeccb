package dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import id.co.obtedex.model.entity.CctvIntervalEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Sets up the two Room statement adapters for the cctv_detail table: an insert that adds or
 * replaces rows, and an update keyed by id. Each adapter binds the entity's id, cctv_id and
 * timeStamp as longs, in column order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CctvIntervalDao implements PrimaryDao {

  public CctvIntervalDao(RoomDatabase __db) {
    new EntityInsertionAdapter<CctvIntervalEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid; an id of 5
        // instead replaces any existing row 5.
        return "INSERT OR REPLACE INTO `cctv_detail` (`id`,`cctv_id`,`timeStamp`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CctvIntervalEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCctv_id());
        statement.bindLong(3, entity.getTimeStamp());
      }
    };
    new EntityDeletionOrUpdateAdapter<CctvIntervalEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose unique values clash with the new ones is deleted instead of
        // the update failing.
        return "UPDATE OR REPLACE `cctv_detail` SET `id` = ?,`cctv_id` = ?,`timeStamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CctvIntervalEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCctv_id());
        statement.bindLong(3, entity.getTimeStamp());
        // The fourth parameter binds id again for the WHERE clause, so a row is matched by the
        // same id it writes, and its id stays unchanged.
        statement.bindLong(4, entity.getId());
      }
    };
  }
}
