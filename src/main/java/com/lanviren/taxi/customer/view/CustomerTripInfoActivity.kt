/*
 * Shows the details of a single trip under a toolbar layout. Twenty-five public lazy fields wrap
 * `TripInfoLazyProvider` with indices 0 to 24. Each view is resolved only when something first
 * reads its field. `onCreate` sets the layout, then makes the cost section collapsible through an
 * `ExpanderToggle` that shares one mutable boolean across clicks.
 */
package com.lanviren.taxi.customer.view

import android.os.Bundle
import android.view.View
import app.ui5.LazyBindingsBase
import clicks.ClickUtils
import com.itsmyride.passenger.R
import expander.ExpanderToggle
import app.customer.ui.TripInfoLazyProvider
import helpers.ActivityUtils
import kotlin.jvm.internal.Ref
import app.util.AppUtils
import app.order.tracking.TrackingScreen

class CustomerTripInfoActivity : LazyBindingsBase(), TrackingScreen {

    /**
     * The 25 fields use indices 0 to 24 once each, in an order different from index order. A new
     * view therefore needs an unused index, and reordering these lines changes nothing.
     */
    @JvmField val summaryController = ActivityUtils.lazyValue(TripInfoLazyProvider(this, 0))
    @JvmField val routeController = ActivityUtils.lazyValue(TripInfoLazyProvider(this, 2))
    @JvmField val fareController = ActivityUtils.lazyValue(TripInfoLazyProvider(this, 8))
    @JvmField val distanceController = ActivityUtils.lazyValue(TripInfoLazyProvider(this, 9))
    @JvmField val durationController = ActivityUtils.lazyValue(TripInfoLazyProvider(this, 10))
    @JvmField val paymentController = ActivityUtils.lazyValue(TripInfoLazyProvider(this, 12))
    @JvmField val discountController = ActivityUtils.lazyValue(TripInfoLazyProvider(this, 13))
    @JvmField val totalController = ActivityUtils.lazyValue(TripInfoLazyProvider(this, 14))
    @JvmField val driverController = ActivityUtils.lazyValue(TripInfoLazyProvider(this, 15))
    @JvmField val vehicleController = ActivityUtils.lazyValue(TripInfoLazyProvider(this, 16))
    @JvmField val ratingController = ActivityUtils.lazyValue(TripInfoLazyProvider(this, 11))
    @JvmField val noteController = ActivityUtils.lazyValue(TripInfoLazyProvider(this, 17))
    @JvmField val contactController = ActivityUtils.lazyValue(TripInfoLazyProvider(this, 18))
    @JvmField val cancelController = ActivityUtils.lazyValue(TripInfoLazyProvider(this, 19))
    @JvmField val shareController = ActivityUtils.lazyValue(TripInfoLazyProvider(this, 20))
    @JvmField val reportController = ActivityUtils.lazyValue(TripInfoLazyProvider(this, 21))
    @JvmField val helpController = ActivityUtils.lazyValue(TripInfoLazyProvider(this, 22))
    @JvmField val supportController = ActivityUtils.lazyValue(TripInfoLazyProvider(this, 23))
    @JvmField val closeController = ActivityUtils.lazyValue(TripInfoLazyProvider(this, 24))
    @JvmField val headerController = ActivityUtils.lazyValue(TripInfoLazyProvider(this, 1))
    @JvmField val mapController = ActivityUtils.lazyValue(TripInfoLazyProvider(this, 3))
    @JvmField val timeController = ActivityUtils.lazyValue(TripInfoLazyProvider(this, 4))
    @JvmField val addressController = ActivityUtils.lazyValue(TripInfoLazyProvider(this, 5))
    @JvmField val stopController = ActivityUtils.lazyValue(TripInfoLazyProvider(this, 6))
    @JvmField val pricePanelController = ActivityUtils.lazyValue(TripInfoLazyProvider(this, 7))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setContentViewWithToolbar(this, R.layout.trip_info)

        // Only the expander is forced non-null below; the arrow and the content reach
        // `ExpanderToggle` possibly null.
        val costExpander = findViewById<View>(R.id.trip_info_cost_expander)
        val costExpanderArrow = findViewById<View>(R.id.trip_info_cost_expander_arrow)
        val costContent = findViewById<View>(R.id.trip_info_cost_content)

        // Shared expanded state toggled by the expander click handler
        val costExpanded = Ref.BooleanRef()
        // The state starts as true. `ExpanderToggle` holds this same `Ref` object, so a change
        // made on one click is seen by the next.
        costExpanded.element = true

        // The `!!` throws `NullPointerException` if the layout has no cost expander view.
        ClickUtils.setOnClick(
            costExpander!!,
            ExpanderToggle(costExpanded, costContent, costExpanderArrow, 3)
        )
    }

}
