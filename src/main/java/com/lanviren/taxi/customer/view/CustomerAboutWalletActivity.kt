/*
 * Wallet about screen that sets the about_wallet layout under a toolbar in onCreate. It exposes
 * its about text through a lazy field built from a WalletLazyInitializer bound to this activity.
 */
package com.lanviren.taxi.customer.view

import android.os.Bundle
import app.customer.ui.WalletLazyInitializer
import com.itsmyride.passenger.R
import app.ui5.LazyBindingsBase
import app.util.AppUtils
import helpers.ActivityUtils
import app.trip.screen.TripScreenCallbacks

class CustomerAboutWalletActivity : LazyBindingsBase(), TripScreenCallbacks {
    /**
     * The about text, built on first read only.
     */
    @JvmField val aboutController = ActivityUtils.lazyValue(WalletLazyInitializer(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setContentViewWithToolbar(this, R.layout.about_wallet)
    }
}
