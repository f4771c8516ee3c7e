/*
 * openUrl takes the first emission of foregroundActivityObservable and filters it with
 * STARTED_PRESENT, whose test passes only a present Optional. It then unwraps the activity with
 * STARTED_ACTIVITY and hands it, along with the url, to CompositeHandler, and the result completes
 * without a value. foregroundActivityObservable is lateinit, so it must be assigned before openUrl
 * runs; otherwise an UninitializedPropertyAccessException is thrown.
 */
package app.data2

import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import com.bumptech.glide.d_2
import common.CompositeHandler
import maybeops.FilterOperator
import maybeops.MapOperator
import app.savedstate.ActivityLauncher
import reactive.ActivityObservable
import reactive.Completable as CompletionSignal

class ForegroundActivityResolver : ActivityLauncher {

    lateinit var foregroundActivityObservable: ActivityObservable

    fun openUrl(url: String?): CompletionSignal {
        val first = foregroundActivityObservable.first()
        val started = d_2.o(FilterOperator(1, first, MultiModeFunction.STARTED_PRESENT))
        return d_2.o(MapOperator(started, MultiModeFunction.STARTED_ACTIVITY, 1))
            .flatMap(CompositeHandler(this, url))
            .ignoreElement()
    }

    companion object {
        @JvmField
        val START_INTENT_SENDER_CONTRACT = StartIntentSenderForResult()
        @JvmField
        val BLANK_URL_ERROR = Throwable("Url is blank")
    }
}
