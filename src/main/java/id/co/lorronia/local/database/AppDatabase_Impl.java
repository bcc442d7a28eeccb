/*
 * Backs a Room database of six tables: notification inbox rows, a province, city, district and
 * subdistrict chain linked by text id columns, and CCTV interval rows. It supplies the open
 * helper, schema checks, bulk clearing and lazily built DAOs. createOpenHelper wraps a delegate
 * whose callbacks create, drop, validate and open the schema. onOpen stores the handle in
 * mDatabase and starts the invalidation tracker, whose table list has to match the tables created
 * and cleared here. The three DAO accessors each build their object once and cache it in a
 * volatile field, all locking on this instance.
 */
package id.co.lorronia.local.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import dao.CctvIntervalDao;
import dao.InboxDao;
import dao.RegionDao;
import dao.TertiaryDao;

/**
 * The same six table names appear in clearAllTables, createInvalidationTracker, createAllTables,
 * dropAllTables and onValidateSchema, so adding or renaming a table means editing every one of
 * those places in step.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so a thread reading it outside the lock in tertiaryDao sees a fully constructed
  // object once another thread has stored it.
  public volatile TertiaryDao inboxDao;

  // Cache for secondaryDao, null until its first call and never reset afterwards.
  public volatile dao.SecondaryDao addressDao;

  // Cache for primaryDao, null until its first call and never reset afterwards.
  public volatile dao.PrimaryDao regionDao;

  @Override
  public void clearAllTables() {
    // Room's check rejects a call on the main thread unless the configuration allows main-thread
    // queries, so the blocking deletes below never freeze the UI by accident.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction. If any statement throws, setTransactionSuccessful
      // is skipped, endTransaction rolls back, and every table keeps its rows.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `inbox`");
      _db.execSQL("DELETE FROM `province`");
      _db.execSQL("DELETE FROM `city`");
      _db.execSQL("DELETE FROM `district`");
      _db.execSQL("DELETE FROM `subdistrict`");
      _db.execSQL("DELETE FROM `cctv_detail`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends so the deleted pages are moved out of the
      // write-ahead log. VACUUM then shrinks the file, but only when no outer transaction is still
      // open, because SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Observers can only watch the tables named in this list. There are no FTS shadow tables or
    // views, so both maps are empty.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "inbox","province","city","district","subdistrict","cctv_detail");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(3) declares schema version 3, which RoomOpenHelper compares with the stored version
    // to choose between creating, migrating or just validating. The two strings after the delegate
    // are checked against room_master_table on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every table has an autoincrementing integer id, and all its other columns are NOT NULL.
        // Each definition must agree column by column with onValidateSchema, or opening the
        // database fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `inbox` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notification_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `image` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, `is_read` TEXT NOT NULL, `created_at` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `province` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `province_id` TEXT NOT NULL, `name` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `city` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `city_id` TEXT NOT NULL, `name` TEXT NOT NULL, `province_id` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `district` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `disctrict_id` TEXT NOT NULL, `name` TEXT NOT NULL, `city_id` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `subdistrict` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subdistrict_id` TEXT NOT NULL, `name` TEXT NOT NULL, `district_id` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `cctv_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cctv_id` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at this id, so re-running creation overwrites the
        // stored hash instead of failing. The hash must stay identical to the first string passed
        // to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cbeb0d8faaaab0c108a7447e5121c616')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // None of the tables declares a foreign key, so the drop order cannot break a constraint.
        // IF EXISTS lets this run on a partly created file.
        db.execSQL("DROP TABLE IF EXISTS `inbox`");
        db.execSQL("DROP TABLE IF EXISTS `province`");
        db.execSQL("DROP TABLE IF EXISTS `city`");
        db.execSQL("DROP TABLE IF EXISTS `district`");
        db.execSQL("DROP TABLE IF EXISTS `subdistrict`");
        db.execSQL("DROP TABLE IF EXISTS `cctv_detail`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int size = AppDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int size = AppDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
          }
        }
      }

      // The handle is stored in mDatabase before internalInitInvalidationTracker(db) and before the
      // callbacks run, so both see the open database through this instance.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int size = AppDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            // Callbacks get onOpen in the order they were registered, after the tracker is ready,
            // so their queries are already tracked.
            AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before any migration step and removes full-text-search sync triggers so those steps
        // can alter tables without firing them.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file. The first mismatch returns a failed result holding both descriptions, and
        // later tables are not checked. Each Column takes the name, the SQL type, the not-null
        // flag and the primary-key position (1 for id, 0 otherwise), with no default value.
        final HashMap<String, TableInfo.Column> _columnsInbox = new HashMap<String, TableInfo.Column>(9);
        _columnsInbox.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsInbox.put("notification_id", new TableInfo.Column("notification_id", "INTEGER", true, 0, null, 1));
        _columnsInbox.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsInbox.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
        _columnsInbox.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        _columnsInbox.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsInbox.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsInbox.put("is_read", new TableInfo.Column("is_read", "TEXT", true, 0, null, 1));
        _columnsInbox.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInbox = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInbox = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInbox = new TableInfo("inbox", _columnsInbox, _foreignKeysInbox, _indicesInbox);
        final TableInfo _existingInbox = TableInfo.read(db, "inbox");
        // Example: if an existing file's inbox table lacked the url column, the column maps
        // differ, so this returns false with Expected and Found text, and the open helper reports
        // the open as failed.
        if (!_infoInbox.equals(_existingInbox)) {
          return new RoomOpenHelper.ValidationResult(false, "inbox(id.co.obtedex.model.entity.InboxEntity).\n"
                  + " Expected:\n" + _infoInbox + "\n"
                  + " Found:\n" + _existingInbox);
        }
        // Province expects three columns, matching the capacity of 3 given to the map.
        final HashMap<String, TableInfo.Column> _columnsProvince = new HashMap<String, TableInfo.Column>(3);
        _columnsProvince.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProvince.put("province_id", new TableInfo.Column("province_id", "TEXT", true, 0, null, 1));
        _columnsProvince.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProvince = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProvince = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProvince = new TableInfo("province", _columnsProvince, _foreignKeysProvince, _indicesProvince);
        final TableInfo _existingProvince = TableInfo.read(db, "province");
        if (!_infoProvince.equals(_existingProvince)) {
          return new RoomOpenHelper.ValidationResult(false, "province(id.co.obtedex.model.entity.ProvinceEntity).\n"
                  + " Expected:\n" + _infoProvince + "\n"
                  + " Found:\n" + _existingProvince);
        }
        // City carries province_id as plain TEXT with no foreign key, so the link to province is
        // not enforced by SQLite.
        final HashMap<String, TableInfo.Column> _columnsCity = new HashMap<String, TableInfo.Column>(4);
        _columnsCity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCity.put("city_id", new TableInfo.Column("city_id", "TEXT", true, 0, null, 1));
        _columnsCity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCity.put("province_id", new TableInfo.Column("province_id", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCity = new TableInfo("city", _columnsCity, _foreignKeysCity, _indicesCity);
        final TableInfo _existingCity = TableInfo.read(db, "city");
        if (!_infoCity.equals(_existingCity)) {
          return new RoomOpenHelper.ValidationResult(false, "city(id.co.obtedex.model.entity.CityEntity).\n"
                  + " Expected:\n" + _infoCity + "\n"
                  + " Found:\n" + _existingCity);
        }
        // The expected column is spelled disctrict_id, exactly as in the CREATE statement; both
        // spellings must stay identical for validation to pass.
        final HashMap<String, TableInfo.Column> _columnsDistrict = new HashMap<String, TableInfo.Column>(4);
        _columnsDistrict.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDistrict.put("disctrict_id", new TableInfo.Column("disctrict_id", "TEXT", true, 0, null, 1));
        _columnsDistrict.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsDistrict.put("city_id", new TableInfo.Column("city_id", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDistrict = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDistrict = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDistrict = new TableInfo("district", _columnsDistrict, _foreignKeysDistrict, _indicesDistrict);
        final TableInfo _existingDistrict = TableInfo.read(db, "district");
        if (!_infoDistrict.equals(_existingDistrict)) {
          return new RoomOpenHelper.ValidationResult(false, "district(id.co.obtedex.model.entity.DistrictEntity).\n"
                  + " Expected:\n" + _infoDistrict + "\n"
                  + " Found:\n" + _existingDistrict);
        }
        // Subdistrict refers to district through district_id, again as unchecked TEXT.
        final HashMap<String, TableInfo.Column> _columnsSubdistrict = new HashMap<String, TableInfo.Column>(4);
        _columnsSubdistrict.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSubdistrict.put("subdistrict_id", new TableInfo.Column("subdistrict_id", "TEXT", true, 0, null, 1));
        _columnsSubdistrict.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsSubdistrict.put("district_id", new TableInfo.Column("district_id", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubdistrict = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubdistrict = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubdistrict = new TableInfo("subdistrict", _columnsSubdistrict, _foreignKeysSubdistrict, _indicesSubdistrict);
        final TableInfo _existingSubdistrict = TableInfo.read(db, "subdistrict");
        if (!_infoSubdistrict.equals(_existingSubdistrict)) {
          return new RoomOpenHelper.ValidationResult(false, "subdistrict(id.co.obtedex.model.entity.SubDistrictEntity).\n"
                  + " Expected:\n" + _infoSubdistrict + "\n"
                  + " Found:\n" + _existingSubdistrict);
        }
        // The local names differ, but only the table name passed to TableInfo and read from the
        // file decides what is compared.
        final HashMap<String, TableInfo.Column> _columnsGardeVo = new HashMap<String, TableInfo.Column>(3);
        _columnsGardeVo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsGardeVo.put("cctv_id", new TableInfo.Column("cctv_id", "INTEGER", true, 0, null, 1));
        _columnsGardeVo.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGardeVo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGardeVo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGardeVo = new TableInfo("cctv_detail", _columnsGardeVo, _foreignKeysGardeVo, _indicesGardeVo);
        final TableInfo _existingGardeVo = TableInfo.read(db, "cctv_detail");
        if (!_infoGardeVo.equals(_existingGardeVo)) {
          return new RoomOpenHelper.ValidationResult(false, "cctv_detail(id.co.obtedex.model.entity.CctvIntervalEntity).\n"
                  + " Expected:\n" + _infoGardeVo + "\n"
                  + " Found:\n" + _existingGardeVo);
        }
        // Reached only when all six tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty: with no FTS tables, there are no sync triggers to recreate after migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }
    }, "cbeb0d8faaaab0c108a7447e5121c616", "ea1bacb268da68e59a09e486eeffbfdc");
    // The helper configuration carries the context, the file name from configuration and the
    // RoomOpenHelper callback. The factory in configuration picks the concrete SQLite
    // implementation, and a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _builder.name(configuration.name);
    _builder.callback(_openCallback);
    return configuration.sqliteOpenHelperFactory.create(_builder.build());
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so version changes depend on migrations or fallback
    // behaviour set on the builder.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty set: the builder is not required to supply any AutoMigrationSpec instances.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO type maps to an empty list, so none of them needs a type converter registered on
    // the builder.
    _typeConvertersMap.put(TertiaryDao.class, Collections.emptyList());
    _typeConvertersMap.put(dao.SecondaryDao.class, Collections.emptyList());
    _typeConvertersMap.put(dao.PrimaryDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Callers on any thread get the same object for the life of this database instance.
  @Override
  public dao.PrimaryDao primaryDao() {
    // Double-checked locking creates at most one DAO per database instance; only the first callers
    // contend for the lock. The field regionDao holds a CctvIntervalDao.
    if (regionDao != null) {
      return regionDao;
    } else {
      synchronized(this) {
        if(regionDao == null) {
          regionDao = new CctvIntervalDao(this);
        }
        // Returning inside the lock means the caller always receives whichever object was stored
        // first, even if another thread won the race.
        return regionDao;
      }
    }
  }

  // It locks on the same monitor as the other two accessors, so concurrent first calls to
  // different DAOs briefly wait on each other.
  @Override
  public dao.SecondaryDao secondaryDao() {
    // Same pattern; the field addressDao holds an InboxDao.
    if (addressDao != null) {
      return addressDao;
    } else {
      synchronized(this) {
        if(addressDao == null) {
          addressDao = new InboxDao(this);
        }
        return addressDao;
      }
    }
  }

  // After the first call, the volatile read returns the cached DAO without taking the lock.
  @Override
  public TertiaryDao tertiaryDao() {
    // Same pattern; the field inboxDao holds a RegionDao.
    if (inboxDao != null) {
      return inboxDao;
    } else {
      synchronized(this) {
        if(inboxDao == null) {
          inboxDao = new RegionDao(this);
        }
        // Returned from inside the lock for the same reason as in the other accessors, so racing
        // first callers share one object.
        return inboxDao;
      }
    }
  }
}
