/*
 * Shows pickup details inside a toolbar layout set through AppUtils in onCreate. Its three views
 * are unsynchronised lazies from PickupDetailsViewFactory, so they are resolved on first read and
 * must be used on the main thread after the layout is set.
 */
package com.lanviren.taxi.customer.view

import android.os.Bundle
import com.itsmyride.passenger.R
import app.util.AppUtils
import app.ui5.LazyBindingsBase
import app.customer.ui.PickupDetailsViewFactory
import ux.PickupDetailsHost

class CustomerPickupDetailsActivity : LazyBindingsBase(), PickupDetailsHost {

    val titleView by lazy(LazyThreadSafetyMode.NONE, PickupDetailsViewFactory(this, 0))
    val addressView by lazy(LazyThreadSafetyMode.NONE, PickupDetailsViewFactory(this, 1))
    val notesView by lazy(LazyThreadSafetyMode.NONE, PickupDetailsViewFactory(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setContentViewWithToolbar(this, R.layout.pickup_details)
    }
    companion object { @JvmField val ZERO_INDEX = 0 }
}
