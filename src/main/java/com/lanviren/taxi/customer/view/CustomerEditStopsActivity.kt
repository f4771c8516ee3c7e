/*
 * Modal stop-editing screen. Unless the activity is finishing, onCreate sets the edit_stops modal
 * layout and binds clicks for the add-stop and done buttons. Four private factories for indices 0
 * to 3 are each built on first read, without locking.
 */
package com.lanviren.taxi.customer.view

import activities.BaseActivity
import android.os.Bundle
import app.customer.ui.EditStopsViewFactory
import com.itsmyride.passenger.R
import stops.StopsScreen
import app.util.AppUtils

class CustomerEditStopsActivity : BaseActivity(), StopsScreen {
    private val invitedAddresses: EditStopsViewFactory by lazy(LazyThreadSafetyMode.NONE) { EditStopsViewFactory(this, 0) }
    private val traversalGraph: EditStopsViewFactory by lazy(LazyThreadSafetyMode.NONE) { EditStopsViewFactory(this, 1) }
    private val taskCreator: EditStopsViewFactory by lazy(LazyThreadSafetyMode.NONE) { EditStopsViewFactory(this, 2) }
    private val taskFetcher: EditStopsViewFactory by lazy(LazyThreadSafetyMode.NONE) { EditStopsViewFactory(this, 3) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) {
            return
        }
        AppUtils.setModalContentView(this, R.layout.edit_stops)
        // Both click bindings follow the layout call, because their ids belong to the inflated
        // edit_stops layout.
        bindClick(R.id.edit_stops_add_stop)
        bindClick(R.id.edit_stops_done)
    }
}
