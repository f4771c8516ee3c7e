// Library code (CameraX/Google Datatransport) that the decompiler copied into CallbackDispatcher; no app code reaches it and source
// can't call the library's internal names, so it stays out of the build (README, left-out files).
package app.trip.payment

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import camera.FutureSlot
import camera.SurfaceHandle
import cursors.RowCollector
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as FutureCompleter
import futures.FutureResolver
import guard.GuardedTask
import java.util.ArrayList
import java.util.HashMap
import metrics.ClientMetricsReport
import metrics.DropReason
import persistence.EventDatabase
import records.Quad
import scheduling.UploadScheduler
import app.transport.runtime.TransportTarget
import upload.Uploader

object CallbackDispatcherLibraryCopies {
    // Supertypes that only these members implemented, cut from CallbackDispatcher's header: GuardedTask, FutureResolver
    // CameraX SettableFuture / SurfaceOutput close resolvers (FutureResolver), types 18 and else:
    override fun attach(completer: FutureCompleter<Any?>): Any? {
        // Type 18 and every other type both hand the completer to the callback object, so the
        // future or surface can complete it later; the returned string only labels the pending
        // future.
        if (type == 18) {
            val future = callback as FutureSlot
            future.completer = completer
            // The label carries the slot's hash code, e.g. "SettableFuture hashCode: 12345" for a
            // hash of 12345.
            return "SettableFuture hashCode: " + future.hashCode()
        } else {
            val surfaceOutput = callback as SurfaceHandle
            surfaceOutput.closeCompleter = completer
            return "SurfaceOutputImpl close future complete"
        }
    }

    // Google Datatransport SQLiteEventStore / Uploader guarded tasks (GuardedTask), types 8, 9, 10 and else:
    override fun execute(): Any? {
        when (type) {
            // Type 8 reads all dropped-event counts into one metrics report.
            8 -> {
                val store = callback as EventDatabase
                // The Quad starts with a null first, a new list second and a null third, and the
                // row collector fills it together with the map.
                val builder = Quad(0)
                builder.first = null
                builder.second = ArrayList<Any?>()
                builder.third = null
                builder.fourth = ""
                val map = HashMap<Any?, Any?>()
                val database: SQLiteDatabase = store.database()
                // The read runs in a transaction; if the cursor read throws, endTransaction in
                // finally runs without the success mark and the transaction is rolled back.
                database.beginTransaction()
                val report = try {
                    val result = EventDatabase.readCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        RowCollector(store, map, builder, 14)
                    ) as ClientMetricsReport
                    // Reached only when the read returned, so a failed read leaves nothing
                    // committed.
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return report
            }
            9 -> {
                val store = callback as EventDatabase
                // Cutoff example: with now at 1,000,000 ms and a max age of 600,000 ms, events
                // stamped before 400,000 ms count as too old.
                val cutoff = store.clock.now() - store.config.maxEventAge
                val database: SQLiteDatabase = store.database()
                database.beginTransaction()
                val deleted = try {
                    // The same argument array feeds the count query and the delete, so inside one
                    // transaction both see the same rows.
                    val args = arrayOf(cutoff.toString())
                    val cursor: Cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        // Each transport's old-event count is recorded as dropped with reason
                        // MESSAGE_TOO_OLD before those rows are deleted.
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        // Closing in finally releases the cursor even when recording a drop
                        // throws.
                        cursor.close()
                    }
                    // The result is the number of deleted event rows.
                    val count = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    count
                } finally {
                    database.endTransaction()
                }
                return deleted
            }
            10 -> {
                // Type 10 works on the uploader's metrics store.
                val store = (callback as Uploader).metricsStore as EventDatabase
                val database: SQLiteDatabase = store.database()
                database.beginTransaction()
                try {
                    // Clearing the dropped counts and stamping the upload time share one
                    // transaction, so either both take effect or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now()
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                // The default type treats the callback as a Quad whose second slot holds the event
                // store and third the upload scheduler.
                val initializer = callback as Quad
                // The targets come from a read run inside the store's transaction, and each is
                // then passed to the scheduler with 1 and false.
                val targets = (initializer.second as EventDatabase).inTransaction(SelectorMapper(14)) as Iterable<*>
                for (target in targets) {
                    (initializer.third as UploadScheduler).schedule(target as TransportTarget, 1, false)
                }
                return null
            }
        }
    }

}
