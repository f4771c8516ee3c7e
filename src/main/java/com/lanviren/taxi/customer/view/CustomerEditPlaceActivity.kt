/*
 * Edit-place screen on the lazy-binding base with a toolbar layout, serving as a ScreenContract.
 * Its six private delegates each build an EditPlaceViewsFactory for indices 0 to 5 on first read.
 */
package com.lanviren.taxi.customer.view

import android.os.Bundle
import app.customer.ui.EditPlaceViewsFactory
import com.itsmyride.passenger.R
import app.trip.screen2.ScreenContract
import app.ui5.LazyBindingsBase
import app.util.AppUtils

class CustomerEditPlaceActivity : LazyBindingsBase(), ScreenContract {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so these delegates must be first read from a single
     * thread; if two threads race on the first read, a factory may be built twice.
     */
    private val pending: EditPlaceViewsFactory by lazy(LazyThreadSafetyMode.NONE) { EditPlaceViewsFactory(this, 0) }
    private val publication: EditPlaceViewsFactory by lazy(LazyThreadSafetyMode.NONE) { EditPlaceViewsFactory(this, 1) }
    private val errorState: EditPlaceViewsFactory by lazy(LazyThreadSafetyMode.NONE) { EditPlaceViewsFactory(this, 2) }
    private val itemDivider: EditPlaceViewsFactory by lazy(LazyThreadSafetyMode.NONE) { EditPlaceViewsFactory(this, 3) }
    private val outOfService: EditPlaceViewsFactory by lazy(LazyThreadSafetyMode.NONE) { EditPlaceViewsFactory(this, 4) }
    private val offline: EditPlaceViewsFactory by lazy(LazyThreadSafetyMode.NONE) { EditPlaceViewsFactory(this, 5) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setContentViewWithToolbar(this, R.layout.edit_place)
    }
}
