/*
 * Stores a work's progress by serializing its Data into a blob and writing it with one prepared
 * statement, closed after its step even on failure.
 */
package workdb

import androidx.work.Data as WorkData
import serialization.DataSerializer
import sqlite.DbConnection

/** Writes rows of the `WorkProgress` table of the work database. */
class ProgressDao {
    @JvmField
    val insertAdapter = InsertAdapter()

    class InsertAdapter {
        fun insert(connection: DbConnection, entity: ProgressEntity) {
            // OR REPLACE makes a later report replace a conflicting row.
            val statement = connection.prepare("INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)")
            try {
                statement.bindText(1, entity.workSpecId)
                statement.bindBlob(2, DataSerializer.toByteArray(entity.progress))
                statement.step()
            } finally {
                statement.close()
            }
        }
    }
}
