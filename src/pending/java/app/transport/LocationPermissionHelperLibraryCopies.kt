// Library code (Firebase Crashlytics' user-metadata keys map) that the decompiler copied into
// LocationPermissionHelper; no app code reaches it and source can't call the library's internal names, so it stays out of the build (README, left-out files).
package app.transport

import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import app.tasks4.KeysMap
import metadata.PersistTask
import userdata.UserMetadata
import workers.BackgroundWorkers

class LocationPermissionHelperLibraryCopies {

    constructor(metadata: UserMetadata, largeCapacity: Boolean) {
        this.target = metadata
        this.state = AtomicReference<Any?>(null)
        this.loaded = largeCapacity
        // The mark starts false, meaning no changes are waiting to be saved. The map holds 8192
        // entries for large capacity and 1024 otherwise.
        this.source = AtomicMarkableReference(KeysMap(if (largeCapacity) 8192 else 1024), false)
    }

    fun addEntry(serverEndpoint: String, timestamp: String): Boolean {
        synchronized(this) {
            val pool = source as AtomicMarkableReference<KeysMap>
            // When update reports no change, nothing is marked and no persist task is scheduled.
            if (!pool.reference.update(serverEndpoint, timestamp)) {
                return false
            }
            // The mark set to true flags changes waiting to be saved.
            pool.set(pool.reference, true)
        }
        val token = PersistTask(this, 0)
        val pending = state as AtomicReference<Any?>
        // At most one token is placed in pending; if one is already there, no task is submitted.
        // The loop retries only when pending was cleared between the failed compareAndSet and this
        // check.
        do {
            if (pending.compareAndSet(null as Any?, token)) {
                ((target as UserMetadata).workers as BackgroundWorkers).diskWorker.submit(token)
                return true
            }
        } while (pending.get() == null)
        return true
    }

}
