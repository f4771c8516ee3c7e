package app.order.status

import completables.ActionCompletable as CompletableSource
import app.syncjobs.SyncJob
import com.bumptech.glide.d_2

/**
 * Posted once while a trip is STARTED, to run when the driver should have arrived (plus the
 * poll offset): it syncs the order with the server so a late status change shows up.
 * [scheduled] is true from posting until it runs.
 */
class OrderStatusListener(@JvmField val fragment: TripFragment) : Runnable {
    @JvmField
    var scheduled = false

    override fun run() {
        scheduled = false
        val client = fragment.syncManager.service.client
        d_2.n(CompletableSource(SyncJob(client, 1), 2)).subscribe()
    }
}
