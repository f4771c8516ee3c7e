/*
 * loadUrl takes the first activity emission, keeps it only if RESUMED_PRESENT passes, unwraps it
 * with RESUMED_ACTIVITY and hands it to CompositeHandler with the url. It then maps the result
 * through MultiModeFunction in mode 15, which returns NoResult for an Activity, and replaces an
 * empty result or an error with NoResult.
 */
package app.data2

import com.bumptech.glide.d_2
import common.CompositeHandler
import maybeops.FilterOperator
import maybeops.MapOperator
import reactive.ActivityObservable
import reactive.Observable as ValueStream
import results.NoResult

class UrlLoader(val activityObservable: ActivityObservable) {
    fun loadUrl(url: String): reactive.Single<*> {
        val first = activityObservable.first()
        val resumed = d_2.o(FilterOperator(1, first, MultiModeFunction.RESUMED_PRESENT))
        val opened = d_2.o(MapOperator(resumed, MultiModeFunction.RESUMED_ACTIVITY, 1))
            .flatMap(CompositeHandler(7, url, false))
        return d_2.o(MapOperator(opened, MultiModeFunction(this), 1))
            .defaultIfEmpty(NoResult())
            .onErrorReturnItem(NoResult())
    }
}
