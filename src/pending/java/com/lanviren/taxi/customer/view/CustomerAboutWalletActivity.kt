package com.lanviren.taxi.customer.view

import android.os.Bundle
import app.customer.ui.WalletLazyInitializer
import com.itsmyride.passenger.R
import app.ui5.LazyBindingsBase
import app.util.AppUtils
import app.trip.screen.TripScreenCallbacks

class CustomerAboutWalletActivity : LazyBindingsBase(), TripScreenCallbacks {
    /**
     * Built on first read only. NONE skips locking, so every read must stay on one thread.
     */
    private val sources: WalletLazyInitializer by lazy(LazyThreadSafetyMode.NONE) { WalletLazyInitializer(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setContentViewWithToolbar(this, R.layout.about_wallet)
    }
}
