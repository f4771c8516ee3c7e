/*
 * TopUpConfirmationActivity shows the wallet_top_up_by_card_confirmation layout under a toolbar.
 * It holds four lazily built values, one for each TopUpConfirmationViewFactory index from 0 to 3,
 * each computed on its first read.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import com.itsmyride.passenger.R
import app.trip.TripListener
import app.ui5.LazyBindingsBase
import app.ui5.TopUpConfirmationViewFactory
import app.util.AppUtils

class TopUpConfirmationActivity : LazyBindingsBase(), TripListener {

    /**
     * NONE mode skips synchronization, so these properties must be read from one thread only.
     */
    val lazyDependency0 by lazy(
        LazyThreadSafetyMode.NONE,
        TopUpConfirmationViewFactory(
            this,
            0
        )
    )

    val lazyDependency1 by lazy(
        LazyThreadSafetyMode.NONE,
        TopUpConfirmationViewFactory(
            this,
            1
        )
    )

    val lazyDependency2 by lazy(
        LazyThreadSafetyMode.NONE,
        TopUpConfirmationViewFactory(
            this,
            2
        )
    )

    val lazyDependency3 by lazy(
        LazyThreadSafetyMode.NONE,
        TopUpConfirmationViewFactory(
            this,
            3
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setContentViewWithToolbar(this, R.layout.wallet_top_up_by_card_confirmation)
    }

}
