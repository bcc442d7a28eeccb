package dao;

import androidx.room.Dao;

/**
 * Room DAO for the cctv_detail table (CctvIntervalEntity: a CCTV id and a timestamp).
 */
@Dao
public interface PrimaryDao {
}
