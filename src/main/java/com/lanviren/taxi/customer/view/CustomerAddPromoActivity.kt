package com.lanviren.taxi.customer.view

import android.os.Bundle
import app.customer.ui.AddPromoViewFactory
import com.itsmyride.passenger.R
import promo.AddPromoView
import app.ui5.LazyBindingsBase
import app.util.AppUtils

class CustomerAddPromoActivity : LazyBindingsBase(), AddPromoView {
    /**
     * Each delegate makes its own factory from this activity, so creditCard and promoCode never
     * share an instance.
     */
    private val creditCard: AddPromoViewFactory by lazy(LazyThreadSafetyMode.NONE) { AddPromoViewFactory(this, 1) }

    private val promoCode: AddPromoViewFactory by lazy(LazyThreadSafetyMode.NONE) { AddPromoViewFactory(this, 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setContentViewWithToolbar(this, R.layout.add_promo)
    }
    companion object { @JvmField val ZERO_INDEX = 0 }
}
