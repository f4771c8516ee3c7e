/*
 * Ties one ActivityResultRegistry key to a callback across the owner's lifecycle. On ON_START it
 * registers an Aggregator of the callback and contract under the key, then delivers any waiting
 * result. ON_STOP drops the callback, and ON_DESTROY unregisters the key entirely.
 */
package app.savedstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import bundles.BundleUtils
import androidx.activity.result.contract.ActivityResultContract as ResultContract
import androidx.activity.result.ActivityResultRegistry

class RestoreStateObserver(
    @JvmField val registry: ActivityResultRegistry,
    @JvmField val key: String,
    @JvmField val callback: RestoreCallback,
    @JvmField val contract: ResultContract<*, *>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_START == event) {
            val keyToCallback = registry.keyToCallback
            val savedState = registry.savedState
            val pendingResults = registry.pendingResults
            keyToCallback[key] = Aggregator(callback, contract)
            if (pendingResults.containsKey(key)) {
                val pendingResult = pendingResults[key]
                // The entry is removed before the callback runs, so the result is delivered only
                // once, passed unparsed.
                pendingResults.remove(key)
                callback.onRestore(pendingResult)
            }

            val pendingRestore = BundleUtils.getParcelable(savedState, key, PendingRestore::class.java)
            if (pendingRestore != null) {
                // The saved entry is removed before it is parsed through the contract and
                // delivered, so a later ON_START does not deliver it again.
                savedState.remove(key)
                callback.onRestore(contract.parseResult(pendingRestore.value, pendingRestore.resultCode))
            }
        } else if (Lifecycle.Event.ON_STOP == event) {
            registry.keyToCallback.remove(key)
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            registry.unregister(key)
        }
    }
}
