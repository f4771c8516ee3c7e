/*
 * Favourite places screen. onCreate sets the favourite_places toolbar layout and then passes the
 * empty-placeholder id to runOnViewById. Three private views come from FavouritePlacesViewFactory
 * indices 0 to 2, each factory passed directly to Kotlin's lazy as its initializer.
 */
package com.lanviren.taxi.customer.view

import android.os.Bundle
import app.customer.ui.FavouritePlacesViewFactory
import com.itsmyride.passenger.R
import app.session.StateSource
import app.ui5.LazyBindingsBase
import app.util.AppUtils

class CustomerFavouritePlacesActivity : LazyBindingsBase(), StateSource {
    private val backView by lazy(LazyThreadSafetyMode.NONE, FavouritePlacesViewFactory(this, 0))
    private val closeButton by lazy(LazyThreadSafetyMode.NONE, FavouritePlacesViewFactory(this, 1))
    private val rightPanelButton by lazy(LazyThreadSafetyMode.NONE, FavouritePlacesViewFactory(this, 2))


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppUtils.setContentViewWithToolbar(this, R.layout.favourite_places)

        // Called after the layout is set, since the placeholder id exists only in the inflated
        // favourite_places layout.
        AppUtils.runOnViewById(this, R.id.favourite_places_empty_placeholder)
    }
}
