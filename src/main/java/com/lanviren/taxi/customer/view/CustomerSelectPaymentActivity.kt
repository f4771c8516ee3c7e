/*
 * Shows payment method selection as a modal screen. onCreate sets the select_payment layout, then
 * binds the add-card and done buttons through the base Aggregator. The three views are
 * unsynchronised lazies from SelectPaymentViewFactory slots 0 to 2.
 */
package com.lanviren.taxi.customer.view

import android.os.Bundle
import com.itsmyride.passenger.R
import app.checkout.screens.PaymentScreen
import app.util.AppUtils
import bottomsheet.Aggregator
import app.customer.ui.SelectPaymentViewFactory

class CustomerSelectPaymentActivity : Aggregator(), PaymentScreen {

    val toolbarTitle by lazy(LazyThreadSafetyMode.NONE, SelectPaymentViewFactory(this, 0))
    val addCardButton by lazy(LazyThreadSafetyMode.NONE, SelectPaymentViewFactory(this, 1))
    val doneButton by lazy(LazyThreadSafetyMode.NONE, SelectPaymentViewFactory(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setModalContentView(this, R.layout.select_payment)
        bindButton(R.id.select_payment_add_card)
        bindButton(R.id.select_payment_done)
    }
}
