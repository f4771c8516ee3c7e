/*
 * Each insert prepares the statement anew, binds the entity's three fields by position and runs it
 * once; a row that clashes with a unique key is replaced instead of failing.
 */
package workdb

import sqlite.DbConnection

/** Writes rows of the `SystemIdInfo` table of the work database. */
class IdMappingDao {
    @JvmField
    val insertAdapter = InsertAdapter()

    class InsertAdapter {
        fun insert(connection: DbConnection, entity: IdMappingEntity) {
            val statement = connection.prepare("INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)")
            try {
                statement.bindText(1, entity.workSpecId)
                statement.bindLong(2, entity.generation.toLong())
                statement.bindLong(3, entity.systemId.toLong())
                statement.step()
            } finally {
                // Closed in finally, so a failing bind or step still frees the statement.
                statement.close()
            }
        }
    }
}
