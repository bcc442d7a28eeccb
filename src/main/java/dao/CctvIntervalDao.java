package dao;

import database.Database;
import database.InsertionAdapter;
import database.UpdateAdapter;
import id.co.obtedex.model.entity.CctvIntervalEntity;
import sqlite.SqlStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CctvIntervalDao implements CctvIntervalOperations {

  public CctvIntervalDao(Database __db) {
    new InsertionAdapter<CctvIntervalEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL. OR REPLACE deletes any existing row that conflicts on
        // a unique constraint before inserting.
        return "INSERT OR REPLACE INTO `cctv_detail` (`id`,`cctv_id`,`timeStamp`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SqlStatement statement, CctvIntervalEntity entity) {
        // Bind positions 1 to 3 follow the column order in the query.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCctv_id());
        statement.bindLong(3, entity.getTimeStamp());
      }
    };
    new UpdateAdapter<CctvIntervalEntity>(__db) {
      @Override
      public String createQuery() {
        // The fourth placeholder is the id in the WHERE clause, and the first three set the new
        // values.
        return "UPDATE OR REPLACE `cctv_detail` SET `id` = ?,`cctv_id` = ?,`timeStamp` = ? WHERE `id` = ?";
      }
    };
  }
}
