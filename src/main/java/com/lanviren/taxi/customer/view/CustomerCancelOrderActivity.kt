/*
 * Cancel-order screen on the lazy-binding base with a toolbar layout. Its title and reasons list
 * take CancelOrderLazyProvider indices 0 and 1, and the activity serves as a ScheduleCallback.
 */
package com.lanviren.taxi.customer.view

import android.os.Bundle
import app.customer.ui.CancelOrderLazyProvider
import helpers.ActivityUtils
import app.dispatch4.ScheduleCallback
import com.itsmyride.passenger.R
import app.ui5.LazyBindingsBase
import app.util.AppUtils

class CustomerCancelOrderActivity : LazyBindingsBase(), ScheduleCallback {

    @JvmField val titleLabel = ActivityUtils.lazyValue(CancelOrderLazyProvider(this, 0))
    @JvmField val reasonsList = ActivityUtils.lazyValue(CancelOrderLazyProvider(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setContentViewWithToolbar(this, R.layout.cancel_order)
    }
}
