/*
 * Coupons screen that sets the coupons layout under a toolbar and serves as a CheckoutScreen. Its
 * title, content, icon, empty and list views are public fields that take CouponsViewFactory
 * indices 0 through 4 in declaration order, each with its own factory instance.
 */
package com.lanviren.taxi.customer.view

import android.os.Bundle
import app.customer.ui.CouponsViewFactory
import com.itsmyride.passenger.R
import app.checkout.model.CheckoutScreen
import app.ui5.LazyBindingsBase
import app.util.AppUtils
import helpers.ActivityUtils

class CustomerCouponsActivity : LazyBindingsBase(), CheckoutScreen {
    @JvmField val titleView = ActivityUtils.lazyValue(CouponsViewFactory(this, 0))
    @JvmField val contentView = ActivityUtils.lazyValue(CouponsViewFactory(this, 1))
    @JvmField val iconView = ActivityUtils.lazyValue(CouponsViewFactory(this, 2))
    @JvmField val emptyView = ActivityUtils.lazyValue(CouponsViewFactory(this, 3))
    @JvmField val listView = ActivityUtils.lazyValue(CouponsViewFactory(this, 4))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setContentViewWithToolbar(this, R.layout.coupons)
    }
}
