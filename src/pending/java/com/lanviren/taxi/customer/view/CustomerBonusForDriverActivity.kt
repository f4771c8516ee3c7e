package com.lanviren.taxi.customer.view

import activities.BaseActivity
import android.os.Bundle
import app.customer.ui.BonusViewFactory
import app.checkout.CheckoutNavigation
import com.itsmyride.passenger.R
import lazies.ViewLazies
import app.util.AppUtils

class CustomerBonusForDriverActivity : BaseActivity(), CheckoutNavigation {
    private val amount: BonusViewFactory by ViewLazies.lazyValue { BonusViewFactory(this, 0) }
    private val capture: BonusViewFactory by ViewLazies.lazyValue { BonusViewFactory(this, 1) }
    private val callback: BonusViewFactory by ViewLazies.lazyValue { BonusViewFactory(this, 2) }
    private val showCaptureView: BonusViewFactory by ViewLazies.lazyValue { BonusViewFactory(this, 3) }
    private val wrapView: BonusViewFactory by ViewLazies.lazyValue { BonusViewFactory(this, 4) }
    private val other: BonusViewFactory by ViewLazies.lazyValue { BonusViewFactory(this, 5) }
    private val skip: BonusViewFactory by ViewLazies.lazyValue { BonusViewFactory(this, 6) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base onCreate may already have finished the activity. Returning here skips inflating
        // a modal that would never be shown.
        if (isFinishing) {
            return
        }
        AppUtils.setModalContentView(this, R.layout.customer_bonus_for_driver)
        // Must follow setModalContentView, because the skip button id is looked up in that layout.
        bindClick(R.id.bonus_for_driver_skip)
    }
}
