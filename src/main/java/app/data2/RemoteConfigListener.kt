/*
 * Reacts to remote config updates. On each update it starts loading the fetched and active caches
 * and waits until both have finished, whether they succeed or fail. It then continues on the
 * config's executor with an IndexedContinuation built from both loads. Success is passed to an
 * IndexedCallback that holds this listener and the update, while cancel and failure each get their
 * own listener. Errors from the update stream are forwarded to coreListener.
 */
package app.data2

import callbacks.IndexedCallback
import com.google.android.gms.tasks.Tasks
import continuations.IndexedContinuation
import core.CoreListener
import listeners.TaskListener
import remoteconfig.RemoteSettings
import remoteconfig.UpdateError
import remoteconfig.UpdateInfo
import remoteconfig.UpdateListener
import taskutil.IndexedListener

class RemoteConfigListener(
    val firebaseRemoteConfig: RemoteSettings,
    val coreListener: CoreListener
) : UpdateListener {

    override fun onConfigUpdate(configUpdate: UpdateInfo) {
        val config = firebaseRemoteConfig
        val fetched = config.fetchedCache.load()
        val activated = config.activeCache.load()
        // Continues on the config executor once both cache loads have completed.
        val activateAndFetch = Tasks.whenAllComplete(fetched, activated)
            .continueWithTask(config.executor, IndexedContinuation(config, fetched, activated, 19))
        val onActivated = IndexedCallback(28, this, configUpdate)
        activateAndFetch.addOnSuccessListener(TaskListener(onActivated, 28))
            .addOnCanceledListener(IndexedListener(2))
            .addOnFailureListener(TaskListener(this, 29))
    }

    override fun onConfigUpdateError(error: UpdateError) {
        coreListener.onRemoteConfigError(error)
    }
}
