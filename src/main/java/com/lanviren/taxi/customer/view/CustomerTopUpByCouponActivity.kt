package com.lanviren.taxi.customer.view

import android.os.Bundle
import app.ui5.LazyBindingsBase
import com.itsmyride.passenger.R
import coupon.CouponScreen
import app.customer.ui.TopUpByCouponViewFactory
import app.util.AppUtils
import helpers.ActivityUtils

/**
 * Coupon top-up screen. Its views come from lazy values (the screen state reads them as LazyValue); they
 * must only be read from the main thread.
 */
class CustomerTopUpByCouponActivity : LazyBindingsBase(), CouponScreen {

    @JvmField val couponController =
        ActivityUtils.lazyValue(TopUpByCouponViewFactory(this, 0))
    @JvmField val couponInputController =
        ActivityUtils.lazyValue(TopUpByCouponViewFactory(this, 1))
    @JvmField val couponSubmitController =
        ActivityUtils.lazyValue(TopUpByCouponViewFactory(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setContentViewWithToolbar(this, R.layout.wallet_top_up_by_coupon)
    }

    companion object { @JvmField val ZERO_INDEX = 0 }
}
