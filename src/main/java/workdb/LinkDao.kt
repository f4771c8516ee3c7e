/*
 * Each insert binds a work id and one prerequisite id and runs once; a clashing pair is skipped
 * silently.
 */
package workdb

import sqlite.DbConnection

/** Writes rows of the `Dependency` table of the work database. */
class LinkDao {
    @JvmField
    val insertAdapter = InsertAdapter()

    class InsertAdapter {
        fun insert(connection: DbConnection, entity: LinkEntity) {
            val statement = connection.prepare("INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)")
            try {
                statement.bindText(1, entity.workSpecId)
                statement.bindText(2, entity.prerequisiteId)
                statement.step()
            } finally {
                // Closed in finally, so a failing bind or step still frees the statement.
                statement.close()
            }
        }
    }
}
