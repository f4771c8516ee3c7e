package com.lanviren.taxi.customer.view

import android.os.Bundle
import app.customer.ui.CouponsViewFactory
import com.itsmyride.passenger.R
import app.checkout.model.CheckoutScreen
import app.ui5.LazyBindingsBase
import app.util.AppUtils

class CustomerCouponsActivity : LazyBindingsBase(), CheckoutScreen {
    /**
     * Five independent factories. None is built until read, and reads must stay on one thread.
     */
    private val couponList: CouponsViewFactory by lazy(LazyThreadSafetyMode.NONE) { CouponsViewFactory(this, 0) }
    private val flightDetails: CouponsViewFactory by lazy(LazyThreadSafetyMode.NONE) { CouponsViewFactory(this, 1) }
    private val cardNumber: CouponsViewFactory by lazy(LazyThreadSafetyMode.NONE) { CouponsViewFactory(this, 2) }
    private val contactDetails: CouponsViewFactory by lazy(LazyThreadSafetyMode.NONE) { CouponsViewFactory(this, 3) }
    private val need_more_time: CouponsViewFactory by lazy(LazyThreadSafetyMode.NONE) { CouponsViewFactory(this, 4) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setContentViewWithToolbar(this, R.layout.coupons)
    }
}
