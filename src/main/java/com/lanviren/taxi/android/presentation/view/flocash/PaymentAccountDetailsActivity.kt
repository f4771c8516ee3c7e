/*
 * Shows the payment_account_details layout beneath a toolbar and keeps nine values made by
 * PaymentDetailsFactory, one per index from 0 to 8. The first two are Kotlin delegated properties
 * read through getters; the other seven are ActivityUtils.lazyValue holders exposed as public
 * fields.
 */
package com.lanviren.taxi.android.presentation.view.flocash

import accountscreen.PaymentAccountDetailsScreen
import android.os.Bundle
import app.ui5.LazyBindingsBase
import com.itsmyride.passenger.R
import app.paymentdetails.PaymentDetailsFactory
import lazyviews.LazyViews
import app.util.AppUtils
import helpers.ActivityUtils

class PaymentAccountDetailsActivity : LazyBindingsBase(), PaymentAccountDetailsScreen {

    val accountNameView by LazyViews.unsafeLazy(PaymentDetailsFactory(this, 0))
    val accountNumberView by LazyViews.unsafeLazy(PaymentDetailsFactory(this, 1))
    @JvmField val bankNameView = ActivityUtils.lazyValue(PaymentDetailsFactory(this, 2))
    @JvmField val branchView = ActivityUtils.lazyValue(PaymentDetailsFactory(this, 3))
    @JvmField val accountTypeView = ActivityUtils.lazyValue(PaymentDetailsFactory(this, 4))
    @JvmField val documentView = ActivityUtils.lazyValue(PaymentDetailsFactory(this, 5))
    @JvmField val holderNameView = ActivityUtils.lazyValue(PaymentDetailsFactory(this, 6))
    @JvmField val statusView = ActivityUtils.lazyValue(PaymentDetailsFactory(this, 7))
    @JvmField val amountView = ActivityUtils.lazyValue(PaymentDetailsFactory(this, 8))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setContentViewWithToolbar(this, R.layout.payment_account_details)
    }

}
