/*
 * Reacts only to the create and destroy events of the lifecycle it observes. Both paths cast this
 * to BackgroundLifecycleBinder, so every subclass must be one. On create it installs a fresh
 * executor and then posts ConfigTable(binder, 1) to the handler; on destroy it submits
 * BinderAction(binder, 0).
 */
package app.core2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import reactive.ActivityObservable as EventStream
import streams.EventStreams
import java.util.concurrent.Executors

abstract class LifecycleBinder : LifecycleEventObserver {
    val events: EventStream = EventStreams.create(0, 6, null)

    var count = 0

    companion object {
        @JvmField
        val TAG: String = LifecycleBinder::class.java.simpleName
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                val binder = this as BackgroundLifecycleBinder
                // single thread executor guarantees one only executing in time
                binder.executor = Executors.newSingleThreadExecutor()
                // The executor is assigned before ConfigTable(binder, 1) is posted.
                val msk = ConfigTable(binder, 1)
                binder.handler.post(msk)
            }

            Lifecycle.Event.ON_DESTROY -> {
                val binder = this as BackgroundLifecycleBinder
                // Work on destroy goes through submit rather than through the handler.
                BackgroundLifecycleBinder.submit(
                    binder,
                    BinderAction(binder, 0),
                )
            }

            Lifecycle.Event.ON_ANY, Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME, Lifecycle.Event.ON_STOP -> {
            }

        }
    }
}
