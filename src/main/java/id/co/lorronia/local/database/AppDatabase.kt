/*
 * Abstract RoomDatabase subclass declaring accessors for three DAOs, for an implementing class to
 * provide.
 */
package id.co.lorronia.local.database

import dao.PrimaryDao
import dao.SecondaryDao
import dao.TertiaryDao
import androidx.room.RoomDatabase as DatabaseBase

abstract class AppDatabase : DatabaseBase() {
    abstract fun primaryDao(): PrimaryDao
    abstract fun secondaryDao(): SecondaryDao
    abstract fun tertiaryDao(): TertiaryDao
}
