package id.co.lorronia.local.database;

import j2.p_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import dao.CctvIntervalDao_Impl;
import dao.InboxDao_Impl;
import dao.RegionDao_Impl;
import dao.TertiaryDao;

/**
 * Each DAO field is volatile so the lock-free read in its getter sees a fully built instance once
 * another thread has published it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  public volatile TertiaryDao inboxDao;

  public volatile dao.SecondaryDao addressDao;

  public volatile dao.PrimaryDao regionDao;

  @Override
  public androidx.room.InvalidationTracker c() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches exactly these six tables, with no shadow or view tables. A table added
    // to the CREATE statements must also be listed here, or its changes will not reach observers.
    return new androidx.room.InvalidationTracker(this, shadowTablesMap, viewTables, "inbox","province","city","district","subdistrict","cctv_detail");
  }

  @Override
  public n2.b_2 d(j2.e_2 configuration) {
    final p_2 _openCallback = new p_2(configuration, new p_2.a_2(3) {
      @Override
      public void a(n2.a_2 db) {
        // Every CREATE uses IF NOT EXISTS, so running this on a database that already has some of
        // these tables leaves them untouched.
        db.w("CREATE TABLE IF NOT EXISTS `inbox` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notification_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `image` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, `is_read` TEXT NOT NULL, `created_at` TEXT NOT NULL)");
        db.w("CREATE TABLE IF NOT EXISTS `province` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `province_id` TEXT NOT NULL, `name` TEXT NOT NULL)");
        db.w("CREATE TABLE IF NOT EXISTS `city` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `city_id` TEXT NOT NULL, `name` TEXT NOT NULL, `province_id` TEXT NOT NULL)");
        db.w("CREATE TABLE IF NOT EXISTS `district` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `disctrict_id` TEXT NOT NULL, `name` TEXT NOT NULL, `city_id` TEXT NOT NULL)");
        db.w("CREATE TABLE IF NOT EXISTS `subdistrict` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subdistrict_id` TEXT NOT NULL, `name` TEXT NOT NULL, `district_id` TEXT NOT NULL)");
        db.w("CREATE TABLE IF NOT EXISTS `cctv_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cctv_id` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL)");
        db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at this id, so re-running creation overwrites the
        // stored hash instead of failing. The hash must stay identical to the first string passed
        // to p_2 below.
        db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cbeb0d8faaaab0c108a7447e5121c616')");
      }

      @Override
      public void b(n2.a_2 db) {
        db.w("DROP TABLE IF EXISTS `inbox`");
        db.w("DROP TABLE IF EXISTS `province`");
        db.w("DROP TABLE IF EXISTS `city`");
        db.w("DROP TABLE IF EXISTS `district`");
        db.w("DROP TABLE IF EXISTS `subdistrict`");
        db.w("DROP TABLE IF EXISTS `cctv_detail`");
        // The tables are dropped before the callback list is walked. Each entry is only
        // null-checked, so a null entry throws NullPointerException after the drops have already
        // run.
        if (AppDatabase_Impl.this.f != null) {
          final int size = AppDatabase_Impl.this.f.size();
          for (int i = 0; i < size; i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.f.get(i));
          }
        }
      }

      @Override
      public void c(n2.a_2 db) {
        if (AppDatabase_Impl.this.f != null) {
          final int size = AppDatabase_Impl.this.f.size();
          for (int i = 0; i < size; i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.f.get(i));
          }
        }
      }

      // The handle is stored in a_6 before k(db) and before the callbacks run, so both see the
      // open database through this instance.
      @Override
      public void d(n2.a_2 db) {
        AppDatabase_Impl.this.a_6 = db;
        AppDatabase_Impl.this.k(db);
        if (AppDatabase_Impl.this.f != null) {
          final int size = AppDatabase_Impl.this.f.size();
          for (int i = 0; i < size; i++) {
            // Callbacks run in list order, and a null entry throws here.
            AppDatabase_Impl.this.f.get(i).a(db);
          }
        }
      }

      @Override
      public void f(n2.a_2 db) {
        l2.c_2.a(db);
      }

      // Tables are checked in a fixed order and the first mismatch returns at once, so tables
      // after a failing one are not compared. Only a full pass reaches the success result at the
      // end.
      @Override
      public p_2.b_2 g(n2.a_2 db) {
        final HashMap<String, l2.e_2.a_2> _columnsInbox = new HashMap<String, l2.e_2.a_2>(9);
        // Each column is declared NOT NULL. Only id has primary-key position 1; every other column
        // has 0. These flags must match the CREATE statement exactly or the comparison fails.
        _columnsInbox.put("id", new l2.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsInbox.put("notification_id", new l2.e_2.a_2("notification_id", "INTEGER", true, 0, null, 1));
        _columnsInbox.put("title", new l2.e_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsInbox.put("body", new l2.e_2.a_2("body", "TEXT", true, 0, null, 1));
        _columnsInbox.put("image", new l2.e_2.a_2("image", "TEXT", true, 0, null, 1));
        _columnsInbox.put("type", new l2.e_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsInbox.put("url", new l2.e_2.a_2("url", "TEXT", true, 0, null, 1));
        _columnsInbox.put("is_read", new l2.e_2.a_2("is_read", "TEXT", true, 0, null, 1));
        _columnsInbox.put("created_at", new l2.e_2.a_2("created_at", "TEXT", true, 0, null, 1));
        final HashSet<l2.e_2.b_2> _foreignKeysInbox = new HashSet<l2.e_2.b_2>(0);
        final HashSet<l2.e_2.d_2> _indicesInbox = new HashSet<l2.e_2.d_2>(0);
        final l2.e_2 _infoInbox = new l2.e_2("inbox", _columnsInbox, _foreignKeysInbox, _indicesInbox);
        final l2.e_2 _existingInbox = l2.e_2.a(db, "inbox");
        if (!_infoInbox.equals(_existingInbox)) {
          // The failure message names the table and its entity class, then prints the expected and
          // the found layout for comparison.
          return new p_2.b_2(false, "inbox(id.co.obtedex.model.entity.InboxEntity).\n"
                  + " Expected:\n" + _infoInbox + "\n"
                  + " Found:\n" + _existingInbox);
        }
        final HashMap<String, l2.e_2.a_2> _columnsProvince = new HashMap<String, l2.e_2.a_2>(3);
        _columnsProvince.put("id", new l2.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsProvince.put("province_id", new l2.e_2.a_2("province_id", "TEXT", true, 0, null, 1));
        _columnsProvince.put("name", new l2.e_2.a_2("name", "TEXT", true, 0, null, 1));
        final HashSet<l2.e_2.b_2> _foreignKeysProvince = new HashSet<l2.e_2.b_2>(0);
        final HashSet<l2.e_2.d_2> _indicesProvince = new HashSet<l2.e_2.d_2>(0);
        final l2.e_2 _infoProvince = new l2.e_2("province", _columnsProvince, _foreignKeysProvince, _indicesProvince);
        final l2.e_2 _existingProvince = l2.e_2.a(db, "province");
        if (!_infoProvince.equals(_existingProvince)) {
          return new p_2.b_2(false, "province(id.co.obtedex.model.entity.ProvinceEntity).\n"
                  + " Expected:\n" + _infoProvince + "\n"
                  + " Found:\n" + _existingProvince);
        }
        final HashMap<String, l2.e_2.a_2> _columnsCity = new HashMap<String, l2.e_2.a_2>(4);
        _columnsCity.put("id", new l2.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCity.put("city_id", new l2.e_2.a_2("city_id", "TEXT", true, 0, null, 1));
        _columnsCity.put("name", new l2.e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsCity.put("province_id", new l2.e_2.a_2("province_id", "TEXT", true, 0, null, 1));
        final HashSet<l2.e_2.b_2> _foreignKeysCity = new HashSet<l2.e_2.b_2>(0);
        final HashSet<l2.e_2.d_2> _indicesCity = new HashSet<l2.e_2.d_2>(0);
        final l2.e_2 _infoCity = new l2.e_2("city", _columnsCity, _foreignKeysCity, _indicesCity);
        final l2.e_2 _existingCity = l2.e_2.a(db, "city");
        if (!_infoCity.equals(_existingCity)) {
          return new p_2.b_2(false, "city(id.co.obtedex.model.entity.CityEntity).\n"
                  + " Expected:\n" + _infoCity + "\n"
                  + " Found:\n" + _existingCity);
        }
        final HashMap<String, l2.e_2.a_2> _columnsDistrict = new HashMap<String, l2.e_2.a_2>(4);
        _columnsDistrict.put("id", new l2.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        // The column is spelled disctrict_id both here and in the CREATE statement. Renaming it on
        // one side only makes validation fail for every existing database.
        _columnsDistrict.put("disctrict_id", new l2.e_2.a_2("disctrict_id", "TEXT", true, 0, null, 1));
        _columnsDistrict.put("name", new l2.e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsDistrict.put("city_id", new l2.e_2.a_2("city_id", "TEXT", true, 0, null, 1));
        final HashSet<l2.e_2.b_2> _foreignKeysDistrict = new HashSet<l2.e_2.b_2>(0);
        final HashSet<l2.e_2.d_2> _indicesDistrict = new HashSet<l2.e_2.d_2>(0);
        final l2.e_2 _infoDistrict = new l2.e_2("district", _columnsDistrict, _foreignKeysDistrict, _indicesDistrict);
        final l2.e_2 _existingDistrict = l2.e_2.a(db, "district");
        if (!_infoDistrict.equals(_existingDistrict)) {
          return new p_2.b_2(false, "district(id.co.obtedex.model.entity.DistrictEntity).\n"
                  + " Expected:\n" + _infoDistrict + "\n"
                  + " Found:\n" + _existingDistrict);
        }
        final HashMap<String, l2.e_2.a_2> _columnsSubdistrict = new HashMap<String, l2.e_2.a_2>(4);
        _columnsSubdistrict.put("id", new l2.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSubdistrict.put("subdistrict_id", new l2.e_2.a_2("subdistrict_id", "TEXT", true, 0, null, 1));
        _columnsSubdistrict.put("name", new l2.e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsSubdistrict.put("district_id", new l2.e_2.a_2("district_id", "TEXT", true, 0, null, 1));
        final HashSet<l2.e_2.b_2> _foreignKeysSubdistrict = new HashSet<l2.e_2.b_2>(0);
        final HashSet<l2.e_2.d_2> _indicesSubdistrict = new HashSet<l2.e_2.d_2>(0);
        final l2.e_2 _infoSubdistrict = new l2.e_2("subdistrict", _columnsSubdistrict, _foreignKeysSubdistrict, _indicesSubdistrict);
        final l2.e_2 _existingSubdistrict = l2.e_2.a(db, "subdistrict");
        if (!_infoSubdistrict.equals(_existingSubdistrict)) {
          return new p_2.b_2(false, "subdistrict(id.co.obtedex.model.entity.SubDistrictEntity).\n"
                  + " Expected:\n" + _infoSubdistrict + "\n"
                  + " Found:\n" + _existingSubdistrict);
        }
        final HashMap<String, l2.e_2.a_2> _columnsGardeVo = new HashMap<String, l2.e_2.a_2>(3);
        _columnsGardeVo.put("id", new l2.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsGardeVo.put("cctv_id", new l2.e_2.a_2("cctv_id", "INTEGER", true, 0, null, 1));
        _columnsGardeVo.put("timeStamp", new l2.e_2.a_2("timeStamp", "INTEGER", true, 0, null, 1));
        final HashSet<l2.e_2.b_2> _foreignKeysGardeVo = new HashSet<l2.e_2.b_2>(0);
        final HashSet<l2.e_2.d_2> _indicesGardeVo = new HashSet<l2.e_2.d_2>(0);
        final l2.e_2 _infoGardeVo = new l2.e_2("cctv_detail", _columnsGardeVo, _foreignKeysGardeVo, _indicesGardeVo);
        final l2.e_2 _existingGardeVo = l2.e_2.a(db, "cctv_detail");
        if (!_infoGardeVo.equals(_existingGardeVo)) {
          return new p_2.b_2(false, "cctv_detail(id.co.obtedex.model.entity.CctvIntervalEntity).\n"
                  + " Expected:\n" + _infoGardeVo + "\n"
                  + " Found:\n" + _existingGardeVo);
        }
        return new p_2.b_2(true, null);
      }

      // Intentionally empty; nothing runs at this point of opening.
      @Override
      public void e(n2.a_2 db) {
      }
    }, "cbeb0d8faaaab0c108a7447e5121c616", "ea1bacb268da68e59a09e486eeffbfdc");
    final n2.b_2.b_3.a_2 _builder = new n2.b_2.b_3.a_2(configuration.b);
    _builder.b = configuration.c;
    _builder.c = _openCallback;
    return configuration.a.a(_builder.a());
  }

  @Override
  public List<k2.b_2> e(
      Map<Class<? extends k2.a_2>, k2.a_2> autoMigrationSpecs) {
    // No automatic migrations are supplied, and the spec map is ignored.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends k2.a_2>> f() {
    // A new empty set is returned on each call, so callers cannot share state through it.
    final HashSet<Class<? extends k2.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends k2.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    // Each DAO is registered with no type converters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TertiaryDao.class, Collections.emptyList());
    _typeConvertersMap.put(dao.SecondaryDao.class, Collections.emptyList());
    _typeConvertersMap.put(dao.PrimaryDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public dao.PrimaryDao primaryDao() {
    // Double-checked locking creates at most one DAO per database instance; only the first callers
    // contend for the lock. The field regionDao holds a CctvIntervalDao_Impl.
    if (regionDao != null) {
      return regionDao;
    } else {
      synchronized(this) {
        if(regionDao == null) {
          regionDao = new CctvIntervalDao_Impl(this);
        }
        return regionDao;
      }
    }
  }

  @Override
  public dao.SecondaryDao secondaryDao() {
    // Same pattern; the field addressDao holds an InboxDao_Impl.
    if (addressDao != null) {
      return addressDao;
    } else {
      synchronized(this) {
        if(addressDao == null) {
          addressDao = new InboxDao_Impl(this);
        }
        return addressDao;
      }
    }
  }

  @Override
  public TertiaryDao tertiaryDao() {
    // Same pattern; the field inboxDao holds a RegionDao_Impl.
    if (inboxDao != null) {
      return inboxDao;
    } else {
      synchronized(this) {
        if(inboxDao == null) {
          inboxDao = new RegionDao_Impl(this);
        }
        return inboxDao;
      }
    }
  }
}
