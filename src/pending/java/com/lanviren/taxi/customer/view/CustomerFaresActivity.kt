package com.lanviren.taxi.customer.view

import android.os.Bundle
import app.customer.ui.FaresViewFactory
import com.itsmyride.passenger.R
import app.fare2.FareItemHolder
import lazies.ViewLazies
import app.ui5.LazyBindingsBase
import app.util.AppUtils

class CustomerFaresActivity : LazyBindingsBase(), FareItemHolder {
    /**
     * Eleven properties, each holding its own factory built from this activity when its delegate
     * first produces it.
     */
    private val callback: FaresViewFactory by ViewLazies.lazyValue { FaresViewFactory(this) }
    private val categoryDrawable: FaresViewFactory by ViewLazies.lazyValue { FaresViewFactory(this) }
    private val categoryPanel: FaresViewFactory by ViewLazies.lazyValue { FaresViewFactory(this) }
    private val serviceDetails: FaresViewFactory by ViewLazies.lazyValue { FaresViewFactory(this) }
    private val paymentMethodsView: FaresViewFactory by ViewLazies.lazyValue { FaresViewFactory(this) }
    private val billingAddressForm: FaresViewFactory by ViewLazies.lazyValue { FaresViewFactory(this) }
    private val profileSettingsPanel: FaresViewFactory by ViewLazies.lazyValue { FaresViewFactory(this) }
    private val paymentMethods: FaresViewFactory by ViewLazies.lazyValue { FaresViewFactory(this) }
    private val afterPayment: FaresViewFactory by ViewLazies.lazyValue { FaresViewFactory(this) }
    private val configForm: FaresViewFactory by ViewLazies.lazyValue { FaresViewFactory(this) }
    private val estimationForm: FaresViewFactory by ViewLazies.lazyValue { FaresViewFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops before inflating when the base onCreate has already finished the activity, so no
        // toolbar or layout is set.
        if (isFinishing) {
            return
        }
        AppUtils.setContentViewWithToolbar(this, R.layout.fares)
    }
}
