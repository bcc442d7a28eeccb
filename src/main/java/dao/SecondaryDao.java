package dao;

import androidx.room.Dao;

/**
 * Room DAO for the inbox table (InboxEntity), the notifications kept on the device.
 */
@Dao
public interface SecondaryDao {
}
