package dao;

import androidx.room.Dao;

/**
 * Room DAO for the province, city, district and subdistrict tables (region entities).
 */
@Dao
public interface TertiaryDao {
}
