package com.lanviren.taxi.customer.view

import android.os.Bundle
import app.customer.ui.AddPromoViewFactory
import com.itsmyride.passenger.R
import promo.AddPromoView
import app.ui5.LazyBindingsBase
import app.util.AppUtils
import helpers.ActivityUtils

class CustomerAddPromoActivity : LazyBindingsBase(), AddPromoView {
    /**
     * Each delegate makes its own factory from this activity, so addButton and codeField never
     * share an instance.
     */
    @JvmField val addButton = ActivityUtils.lazyValue(AddPromoViewFactory(this, 1))

    @JvmField val codeField = ActivityUtils.lazyValue(AddPromoViewFactory(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setContentViewWithToolbar(this, R.layout.add_promo)
    }
    companion object { @JvmField val ZERO_INDEX = 0 }
}
