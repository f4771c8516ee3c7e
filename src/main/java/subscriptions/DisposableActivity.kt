/*
 * Gives each activity one result stream and one launcher for each contract in the shared
 * subscriptionKeys set. Registration happens in the constructor, so a contract must be in the set
 * before the activity is created. launch starts a contract and returns its stream, and onDestroy
 * completes every stream.
 */
package subscriptions

import androidx.fragment.app.m0
import app.layout.BaseActivity
import app.savedstate.ActivityLauncher
import androidx.activity.result.contract.ActivityResultContract as ResultContract
import app.streams.Stream2 as h_2

abstract class DisposableActivity : BaseActivity() {
    private val subscriptions = HashMap<ResultContract<*, *>, kotlin.Pair<h_2<Any?>, ActivityLauncher>>()

    init {
        // Contracts added after construction are not registered for this instance, and launch
        // throws for them.
        for (subscriptionKey in subscriptionKeys) {
            val streamV2 = h_2<Any?>()
            val config = 3
            val activityLauncher = registerForResult(m0(streamV2, config), subscriptionKey)
            subscriptions[subscriptionKey] = kotlin.Pair(streamV2, activityLauncher)
        }
    }

    /** Launches the registered contract with input; the contract's results come on the returned stream. */
    fun launch(contract: ResultContract<*, *>, input: Any?): h_2<Any?> {
        val entry = subscriptions[contract] ?: throw IllegalStateException("Contract not registered: $contract")
        (entry.second as app.layout.BaseActivity.Launcher).launch(input)
        return entry.first
    }

    override fun onDestroy() {
        for (entry in subscriptions) {
            // Completing each stream tells its subscribers that no more results will arrive.
            entry.value.first.onComplete()
        }
        super.onDestroy()
    }

    companion object {
        /**
         * One set for the whole process, shared by every subclass, so each activity registers
         * every contract in it.
         */
        val subscriptionKeys = HashSet<ResultContract<*, *>>()
    }
}
