/*
 * Inserts one name row per call through a prepared statement, closed after its single step even
 * when binding or stepping throws.
 */
package workdb

import sqlite.DbConnection

/** Writes rows of the `WorkName` table of the work database. */
class NameDao {
    @JvmField
    val insertAdapter = InsertAdapter()

    class InsertAdapter {
        fun insert(connection: DbConnection, entity: NameEntity) {
            // OR IGNORE skips a conflicting row instead of failing.
            val statement = connection.prepare("INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)")
            try {
                statement.bindText(1, entity.name)
                statement.bindText(2, entity.workSpecId)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }
}
