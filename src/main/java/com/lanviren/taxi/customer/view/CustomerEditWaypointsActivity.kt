/*
 * Waypoint editing screen with pickup and destination fields, map and icon selectors and a
 * waypoint list, taken from EditWaypointsViewFactory indices 0 to 4. onCreate sets the toolbar
 * layout unless the activity is finishing, and onPause hides the keyboard.
 */
package com.lanviren.taxi.customer.view

import android.os.Bundle
import app.customer.ui.EditWaypointsViewFactory
import com.itsmyride.passenger.R
import app.ui5.LazyBindingsBase
import app.util.AppUtils
import helpers.ActivityUtils
import app.ride2.RideView

class CustomerEditWaypointsActivity : LazyBindingsBase(), RideView {
    @JvmField val pickupField = ActivityUtils.lazyValue(EditWaypointsViewFactory(this, 0))
    @JvmField val destinationField = ActivityUtils.lazyValue(EditWaypointsViewFactory(this, 1))
    @JvmField val mapSelector = ActivityUtils.lazyValue(EditWaypointsViewFactory(this, 2))
    @JvmField val iconSelector = ActivityUtils.lazyValue(EditWaypointsViewFactory(this, 3))
    @JvmField val waypointList = ActivityUtils.lazyValue(EditWaypointsViewFactory(this, 4))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) {
            return
        }
        AppUtils.setContentViewWithToolbar(this, R.layout.edit_waypoints)
    }

    override fun onPause() {
        // The keyboard is hidden on every pause, so a focused field's keyboard does not stay open
        // after the screen is left.
        AppUtils.hideKeyboard(this)
        super.onPause()
    }
}
