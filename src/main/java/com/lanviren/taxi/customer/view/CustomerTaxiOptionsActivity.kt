/*
 * Shows a modal list of taxi options. Its three views come from non-thread-safe lazy values built
 * by `TaxiOptionsLazyProvider` with indices 0 to 2, so they must be read from one thread only.
 * `onCreate` sets the modal layout, wires the deselect-all and done clicks, and adds a divider
 * decoration to the options list.
 */
package com.lanviren.taxi.customer.view

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import activities.BaseActivity as ActivityBase
import com.itsmyride.passenger.R
import app.divider2.DividerDecoration
import app.customer.ui.TaxiOptionsLazyProvider
import app.util.AppUtils
import taxioptions.OptionsScreen

class CustomerTaxiOptionsActivity : ActivityBase(), OptionsScreen {

    @JvmField val optionsController = lazy(LazyThreadSafetyMode.NONE, TaxiOptionsLazyProvider(this, 0))
    @JvmField val selectionController = lazy(LazyThreadSafetyMode.NONE, TaxiOptionsLazyProvider(this, 1))
    @JvmField val doneController = lazy(LazyThreadSafetyMode.NONE, TaxiOptionsLazyProvider(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the base `onCreate` has already started finishing the activity, the layout and click
        // setup are skipped.
        if (isFinishing) return

        AppUtils.setModalContentView(this, R.layout.taxi_options)

        bindClick(R.id.taxi_options_deselect_all)
        bindClick(R.id.taxi_options_done)

        val optionsListRecyclerView = findViewById<RecyclerView>(R.id.taxi_options_options_list)!!
        optionsListRecyclerView.addItemDecoration(DividerDecoration().apply {
            divider = getDrawable(R.drawable.options_list_divider)
            // The row gap equals the divider drawable's intrinsic height; the `!!` throws if
            // `getDrawable` returned null.
            dividerHeight = divider!!.intrinsicHeight
        })
    }

}
