/*
 * Runs the address selection screen. A search field, a results list, map and clear buttons and a
 * progress view are main-thread lazies from SelectAddressInitializers, and onCreate inflates
 * select_address with a toolbar unless the activity is already finishing.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import com.itsmyride.passenger.R
import selectaddress.SelectAddressView
import app.util.AppUtils
import app.ui5.LazyBindingsBase
import views.SelectAddressInitializers

class SelectAddressActivity : LazyBindingsBase(), SelectAddressView {

    val searchField = lazy(LazyThreadSafetyMode.NONE, SelectAddressInitializers(this, 0))
    val results = lazy(LazyThreadSafetyMode.NONE, SelectAddressInitializers(this, 1))
    val mapButton = lazy(LazyThreadSafetyMode.NONE, SelectAddressInitializers(this, 2))
    val clearButton = lazy(LazyThreadSafetyMode.NONE, SelectAddressInitializers(this, 3))
    val progress = lazy(LazyThreadSafetyMode.NONE, SelectAddressInitializers(this, 4))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the activity is already finishing, this returns right after super, so no layout is
        // set and the lazy views have nothing to bind to.
        if (isFinishing) {
            return
        }

        AppUtils.setContentViewWithToolbar(this, R.layout.select_address)
    }
}
