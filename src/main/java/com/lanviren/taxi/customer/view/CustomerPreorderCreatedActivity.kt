/*
 * Shows the confirmation screen after a preorder is created. onCreate sets the layout, then
 * assigns size_M themed icons: type A for pickup and type B for dropoff. Views come from
 * PreorderCreatedViewFactory by slot in two forms. Private by-delegates cover slots 0 to 9, and
 * public lazyValue fields resolve slots whose views do not match the field names.
 */
package com.lanviren.taxi.customer.view

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import com.itsmyride.passenger.R
import d9.ConfigTable
import lc.ThemedDrawables
import lz.IconType
import bottomsheet.ActivityPresenter
import q9.ViewDelegates
import app.customer.ui.PreorderCreatedViewFactory
import app.screen3.ScreenHost
import helpers.ActivityUtils

class CustomerPreorderCreatedActivity : ActivityPresenter(), ScreenHost {

    private val titleView by ViewDelegates.createLazy(PreorderCreatedViewFactory(this, 0))
    private val pickupIconView by ViewDelegates.createLazy(PreorderCreatedViewFactory(this, 1))
    private val dropoffIconView by ViewDelegates.createLazy(PreorderCreatedViewFactory(this, 2))
    private val dateView by ViewDelegates.createLazy(PreorderCreatedViewFactory(this, 3))
    private val timeView by ViewDelegates.createLazy(PreorderCreatedViewFactory(this, 4))
    private val addressView by ViewDelegates.createLazy(PreorderCreatedViewFactory(this, 5))
    private val doneButton by ViewDelegates.createLazy(PreorderCreatedViewFactory(this, 6))
    private val messageView by ViewDelegates.createLazy(PreorderCreatedViewFactory(this, 7))
    private val homeButton by ViewDelegates.createLazy(PreorderCreatedViewFactory(this, 8))
    private val detailsButton by ViewDelegates.createLazy(PreorderCreatedViewFactory(this, 9))

    // The views TicketDetailPresenter's preorder model (kind 1, built by PreorderPresenter2) binds,
    // read by ValueMapper kinds 4 to 13 in that order: done (EXIT) and add-to-calendar buttons,
    // title, date, time, pickup place name, pickup address, dropoff row, dropoff address, hint.
    @JvmField val eventDispatcher = ActivityUtils.lazyValue(PreorderCreatedViewFactory(this, 6))
    @JvmField val naviMapService = ActivityUtils.lazyValue(PreorderCreatedViewFactory(this, 8))
    @JvmField val effectScheduler = ActivityUtils.lazyValue(PreorderCreatedViewFactory(this, 0))
    @JvmField val permissionController = ActivityUtils.lazyValue(PreorderCreatedViewFactory(this, 3))
    @JvmField val orderProvider = ActivityUtils.lazyValue(PreorderCreatedViewFactory(this, 4))
    @JvmField val authProvider = ActivityUtils.lazyValue(PreorderCreatedViewFactory(this, 11))
    @JvmField val globalToastPresenter = ActivityUtils.lazyValue(PreorderCreatedViewFactory(this, 5))
    @JvmField val screenAnimationController = ActivityUtils.lazyValue(PreorderCreatedViewFactory(this, 10))
    @JvmField val navigationDispatcher = ActivityUtils.lazyValue(PreorderCreatedViewFactory(this, 9))
    @JvmField val userInteractionScheduler = ActivityUtils.lazyValue(PreorderCreatedViewFactory(this, 7))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ConfigTable.setLayout(this, R.layout.preorder_created)
        // findViewById!! throws if the layout lacks the icon id. The themed drawable replaces any
        // image the layout set.
        findViewById<AppCompatImageView>(R.id.preorder_created_pickup_icon)!!
            .setImageDrawable(
                ThemedDrawables.getThemedDrawable(
                    IconType.A,
                    this,
                    R.dimen.size_M
                )
            )
        findViewById<AppCompatImageView>(R.id.preorder_created_dropoff_icon)!!
            .setImageDrawable(
                ThemedDrawables.getThemedDrawable(
                    IconType.B,
                    this,
                    R.dimen.size_M
                )
            )
    }
}
