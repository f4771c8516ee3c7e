/*
 * Writes one key and its long value per call through a prepared statement, closed after its step
 * even when it throws.
 */
package workdb

import sqlite.DbConnection

/** Writes rows of the `Preference` table of the work database. */
class SettingDao {
    @JvmField
    val insertAdapter = InsertAdapter()

    class InsertAdapter {
        fun insert(connection: DbConnection, entity: SettingEntity) {
            // OR REPLACE lets a write replace a conflicting row.
            val statement = connection.prepare("INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)")
            try {
                statement.bindText(1, entity.key)
                statement.bindLong(2, entity.longValue)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }
}
