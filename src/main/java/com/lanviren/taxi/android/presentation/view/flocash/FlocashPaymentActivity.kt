/*
 * Shows the flocash_payment layout beneath a toolbar and keeps two view models, made by
 * PaymentViewFactory with index 0 and 1 on first read.
 */
package com.lanviren.taxi.android.presentation.view.flocash

import android.os.Bundle
import app.ui5.LazyBindingsBase
import com.itsmyride.passenger.R
import flocashscreen.FlocashPaymentScreen
import app.paymentdetails.PaymentViewFactory
import app.util.AppUtils

class FlocashPaymentActivity : LazyBindingsBase(), FlocashPaymentScreen {

    /**
     * NONE skips locking, so first reads must come from one thread.
     */
    val paymentViewModel by lazy(LazyThreadSafetyMode.NONE, PaymentViewFactory(this, 0))
    val accountViewModel by lazy(LazyThreadSafetyMode.NONE, PaymentViewFactory(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setContentViewWithToolbar(this, R.layout.flocash_payment)
    }

}
