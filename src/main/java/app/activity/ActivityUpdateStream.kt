/*
 * Takes the first foreground activity reported by the resolver and passes it through a
 * single-result chain that applies the update type and then hands the user and text to the final
 * steps. The provider's object is cast both to ActivityLauncher (imported as CurrentUser) and to
 * ForegroundActivityResolver, so it must implement both or the casts throw ClassCastException.
 */
package app.activity
import updates.UpdateType

import logging.Logger2
import app.data2.ForegroundActivityResolver
import app.data2.MultiModeFunction
import app.savedstate.ActivityLauncher as CurrentUser
import app.handler.ResultHandler
import app.dispatch5.LazyProvider
import app.holder3.ProviderCallback
import app.holder3.ProviderFunction
import app.index.IndexedHandler
import reactive.observable.ObservableFilter
import maybe.ObservableMap
import reactive.Single as SingleStream
import app.stream.single.SingleChainOperator
import app.stream.single.SingleStepOperator
import com.bumptech.glide.d_2

class ActivityUpdateStream(val provider: LazyProvider) {
    val log = Logger2.forClass(ActivityUpdateStream::class.java)

    fun streamUpdates(updateType: UpdateType, text: String): SingleStream<*> {
        val user = provider.get() as CurrentUser
        val resolver = user as ForegroundActivityResolver
        val activities = resolver.foregroundActivityObservable
        val filtered = d_2.p(ObservableFilter(activities, MultiModeFunction.FOREGROUND_PRESENT, 5))
        // Only the first activity that passes the FOREGROUND_PRESENT filter is used; firstOrError
        // fails the chain if the source ends without one.
        val first = d_2.p(ObservableMap(filtered, MultiModeFunction.FOREGROUND_ACTIVITY, 3)).firstOrError()
        val flatMapped = d_2.q(SingleChainOperator(first, ProviderFunction(17, resolver, updateType), 0))
        val checked = d_2.q(SingleStepOperator(flatMapped, ResultHandler(3), 2))
        val typed = d_2.q(SingleChainOperator(checked, IndexedHandler(updateType, 24), 1))
        val tracked = d_2.q(SingleStepOperator(typed, IndexedHandler(this, 25), 1))
        val handled = d_2.q(SingleChainOperator(tracked, ProviderCallback(12, user, text), 2))
        return d_2.q(SingleStepOperator(handled, ResultHandler(4), 3))
    }
}
