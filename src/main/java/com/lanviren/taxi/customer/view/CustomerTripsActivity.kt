/*
 * Shows the list of past trips under a toolbar. Two non-thread-safe lazy values come from
 * `TripsViewFactory` with indices 0 and 1. `onCreate` sets the layout and hands the empty
 * placeholder's id to `AppUtils.runOnViewById`. `createViewHolder` picks a row layout by trip
 * type.
 */
package com.lanviren.taxi.customer.view

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import binding.BindingInflater
import app.customer.ui.TripCardViewHolder
import app.customer.ui.TripsHeaderViewHolder
import trips.TripsView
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
        AppUtils.runOnViewById(this, R.id.trips_empty_placeholder)
    }

    // The trips list's row for a trip type: a trip card, or a section header.
    fun createViewHolder(type: Enum<*>, inflate: Any?): RecyclerView.ViewHolder {
        // Throws `ClassCastException` if `inflate` is not a `BindingInflater`, and also when it is
        // null.
        val inflater = inflate as BindingInflater
        // `TripType.HEADER` gets the header row layout; every other type, including an enum of
        // another class, gets a trip card.
        return if (type == TripsView.TripType.HEADER) TripsHeaderViewHolder(inflater.inflate(R.layout.trips_list_header_item))
        else TripCardViewHolder(inflater.inflate(R.layout.trip_card_item))
    }

}
