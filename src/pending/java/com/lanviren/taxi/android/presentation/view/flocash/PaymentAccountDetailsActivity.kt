package com.lanviren.taxi.android.presentation.view.flocash

import accountscreen.PaymentAccountDetailsScreen
import android.os.Bundle
import app.ui5.LazyBindingsBase
import com.itsmyride.passenger.R
import app.paymentdetails.PaymentDetailsFactory
import lazyviews.LazyViews
import app.util.AppUtils

class PaymentAccountDetailsActivity : LazyBindingsBase(), PaymentAccountDetailsScreen {

    /**
     * Each view is built on first read, not at construction. The index tells the factory which one
     * to build.
     */
    val accountNameView by LazyViews.unsafeLazy(PaymentDetailsFactory(this, 0))
    val accountNumberView by LazyViews.unsafeLazy(PaymentDetailsFactory(this, 1))
    private val bankNameView by LazyViews.unsafeLazy(PaymentDetailsFactory(this, 2))
    private val branchView by LazyViews.unsafeLazy(PaymentDetailsFactory(this, 3))
    private val accountTypeView by LazyViews.unsafeLazy(PaymentDetailsFactory(this, 4))
    private val documentView by LazyViews.unsafeLazy(PaymentDetailsFactory(this, 5))
    private val holderNameView by LazyViews.unsafeLazy(PaymentDetailsFactory(this, 6))
    private val statusView by LazyViews.unsafeLazy(PaymentDetailsFactory(this, 7))
    private val amountView by LazyViews.unsafeLazy(PaymentDetailsFactory(this, 8))

    /**
     * The layout is set here, so none of the lazy views above should be read before this call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setContentViewWithToolbar(this, R.layout.payment_account_details)
    }

}
