package com.lanviren.taxi.customer.view

import android.os.Bundle
import app.ui5.LazyBindingsBase
import com.itsmyride.passenger.R
import app.customer.ui.TripsViewFactory
import app.util.AppUtils
import app.checkout.list.SelectionScreen

class CustomerTripsActivity : LazyBindingsBase(), SelectionScreen {

    val tripsController = lazy(LazyThreadSafetyMode.NONE, TripsViewFactory(this, 0))
    val tripsEmptyController = lazy(LazyThreadSafetyMode.NONE, TripsViewFactory(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppUtils.setContentViewWithToolbar(this, R.layout.trips_list)
        // This targets the empty-list placeholder, so it must come after the layout that contains
        // it.
        AppUtils.runOnViewById(this, R.id.trips_empty_placeholder)
    }

}
