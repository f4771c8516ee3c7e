/*
 * Shows the pix_details layout beneath a toolbar and keeps values made by PixViewProvider for
 * indices 0 to 11, some as private delegated properties and some as public lazyValue fields.
 * Indices 4 and 5 each back two properties, built from two separate PixViewProvider instances.
 * fieldView answers ResultMapper.FieldViews from four of the private values.
 */
package com.lanviren.taxi.android.presentation.view.pix

import android.os.Bundle
import app.ui5.LazyBindingsBase
import com.itsmyride.passenger.R
import lazyviews.LazyViews
import pixscreen.PixScreenActions
import pixviews.PixViewProvider
import app.util.AppUtils
import helpers.ActivityUtils

class PixDetailsActivity : LazyBindingsBase(), PixScreenActions, app.options.ResultMapper.FieldViews {

    @JvmField val keyView = ActivityUtils.lazyValue(PixViewProvider(this, 0))

    /**
     * Index 5 again backs the public detailsView further down.
     */
    private val keyTypeView by LazyViews.unsafeLazy(PixViewProvider(this, 5))

    @JvmField val nameView = ActivityUtils.lazyValue(PixViewProvider(this, 6))

    @JvmField val documentView = ActivityUtils.lazyValue(PixViewProvider(this, 7))

    @JvmField val bankView = ActivityUtils.lazyValue(PixViewProvider(this, 8))

    private val branchView by LazyViews.unsafeLazy(PixViewProvider(this, 9))

    private val accountView by LazyViews.unsafeLazy(PixViewProvider(this, 10))

    private val accountTypeView by LazyViews.unsafeLazy(PixViewProvider(this, 11))

    /**
     * Index 1, declared out of order; fieldView returns it for every index other than 0, 1 and 2,
     * negatives included.
     */
    private val amountView by LazyViews.unsafeLazy(PixViewProvider(this, 1))

    private val dateView by LazyViews.unsafeLazy(PixViewProvider(this, 2))

    private val statusView by LazyViews.unsafeLazy(PixViewProvider(this, 3))

    /**
     * Index 4 again backs the public actionView right below.
     */
    private val shareButton by LazyViews.unsafeLazy(PixViewProvider(this, 4))

    // The screen's only button (FormPresenter binds it as CONTINUE), read by ScreenValueMapper 28.
    @JvmField val actionView = ActivityUtils.lazyValue(PixViewProvider(this, 4))

    // The key type's label (FormPresenter's selectionHandler), read by ScreenValueMapper's default code 29.
    @JvmField val detailsView = ActivityUtils.lazyValue(PixViewProvider(this, 5))

    // The form's key type list and key, full name and e-mail inputs (ResultMapper 0-3).
    override fun fieldView(index: Int): Any? = when (index) { 0 -> branchView; 1 -> accountView; 2 -> accountTypeView; else -> amountView }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setContentViewWithToolbar(this, R.layout.pix_details)
    }

}
