package dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import id.co.obtedex.model.entity.CityEntity;
import id.co.obtedex.model.entity.DistrictEntity;
import id.co.obtedex.model.entity.ProvinceEntity;
import id.co.obtedex.model.entity.SubDistrictEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Sets up Room insert adapters for the four region tables: province, city, district and
 * subdistrict. Each adapter binds the numeric id through nullif, so 0 yields a new rowid. Its
 * remaining columns are strings bound as NULL when absent. The rows link upward through string
 * ids: a city holds a province_id, a district a city_id, and a subdistrict a district_id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RegionDao implements TertiaryDao {

  public RegionDao(RoomDatabase __db) {
    new EntityInsertionAdapter<ProvinceEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a province with an existing id, or any other unique value,
        // overwrites the old row.
        return "INSERT OR REPLACE INTO `province` (`id`,`province_id`,`name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ProvinceEntity entity) {
        // A province id of 0 becomes NULL through nullif, so SQLite picks the next rowid.
        statement.bindLong(1, entity.getId());
        // The province_id code is a string and may be absent, in which case NULL is stored.
        if (entity.getProvince_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProvince_id());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
      }
    };
    new EntityInsertionAdapter<CityEntity>(__db) {
      @Override
      public String createQuery() {
        // Cities carry their parent's province_id as a string column, bound last at position 4.
        return "INSERT OR REPLACE INTO `city` (`id`,`city_id`,`name`,`province_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CityEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getCity_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCity_id());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        // A null province_id stores the city with no parent link.
        if (entity.getProvince_id() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProvince_id());
        }
      }
    };
    new EntityInsertionAdapter<DistrictEntity>(__db) {
      @Override
      public String createQuery() {
        // Column names here must match the table's schema exactly, including disctrict_id, which
        // is bound from getDisctrict_id.
        return "INSERT OR REPLACE INTO `district` (`id`,`disctrict_id`,`name`,`city_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DistrictEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getDisctrict_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDisctrict_id());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        // The parent link is the city_id string; null leaves the district unlinked.
        if (entity.getCity_id() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCity_id());
        }
      }
    };
    new EntityInsertionAdapter<SubDistrictEntity>(__db) {
      @Override
      public String createQuery() {
        // Subdistricts refer to their district through district_id at position 4.
        return "INSERT OR REPLACE INTO `subdistrict` (`id`,`subdistrict_id`,`name`,`district_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SubDistrictEntity entity) {
        // As in the other adapters, an id of 0 gives a fresh row, while any other id replaces that
        // row.
        statement.bindLong(1, entity.getId());
        if (entity.getSubdistrict_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSubdistrict_id());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        // A null district_id is stored as NULL rather than causing a bind failure.
        if (entity.getDistrict_id() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDistrict_id());
        }
      }
    };
  }
}
