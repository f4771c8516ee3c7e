package com.lanviren.taxi.customer.view

import android.os.Bundle
import app.customer.ui.EditWaypointsViewFactory
import com.itsmyride.passenger.R
import app.ui5.LazyBindingsBase
import app.util.AppUtils
import app.ride2.RideView

class CustomerEditWaypointsActivity : LazyBindingsBase(), RideView {
    private val destinationPointList: EditWaypointsViewFactory by lazy(LazyThreadSafetyMode.NONE) { EditWaypointsViewFactory(this, 0) }
    private val waypointDescriptor: EditWaypointsViewFactory by lazy(LazyThreadSafetyMode.NONE) { EditWaypointsViewFactory(this, 1) }
    private val errorPanel: EditWaypointsViewFactory by lazy(LazyThreadSafetyMode.NONE) { EditWaypointsViewFactory(this, 2) }
    private val pickupItemsPanel: EditWaypointsViewFactory by lazy(LazyThreadSafetyMode.NONE) { EditWaypointsViewFactory(this, 3) }
    private val waypointAdapter: EditWaypointsViewFactory by lazy(LazyThreadSafetyMode.NONE) { EditWaypointsViewFactory(this, 4) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A finishing activity gets no layout. Anything that later looks up views here must handle
        // their absence.
        if (isFinishing) {
            return
        }
        AppUtils.setContentViewWithToolbar(this, R.layout.edit_waypoints)
    }

    override fun onPause() {
        // Runs before the base pause logic on every pause, whatever caused it, so the keyboard is
        // not left open.
        AppUtils.hideKeyboard(this)
        super.onPause()
    }
}
