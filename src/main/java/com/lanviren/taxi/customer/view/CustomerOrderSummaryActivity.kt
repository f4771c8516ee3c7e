/*
 * Hosts the order summary screen: a map with a my-location button, a snapping list of services,
 * and route icons. onCreate sets the layout and pads the toolbar and content for insets. It
 * assigns themed icons, type A for pickup and type B for both destination rows. It then wires the
 * services RecyclerView with EdgeSpacingDecoration and two snap listeners that share one
 * AlignedSmoothScroller, and stores a list-state object that onPause reads back. Map padding pairs
 * a fixed size_M bottom value with two DynamicPaddingAction callbacks.
 */
package com.lanviren.taxi.customer.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.l
import com.itsmyride.passenger.R
import d9.ConfigTable
import app.mapview.BaseMapFragment
import app.mapview.MyLocationMapFragment
import hcaptcha.config.ServiceProvider
import lc.ThemedDrawables
import lz.IconType
import ob.ViewInsets
import app.tasks4.DispatchTask
import bottomsheet.ActivityPresenter
import q9.ViewDelegates
import app.order4.OrderScreenView
import app.customer.ui.AlignedSmoothScroller
import app.customer.ui.DynamicPaddingAction
import app.customer.ui.EdgeSpacingDecoration
import app.customer.ui.OrderSummaryFactory
import app.customer.ui.SnapOnTapListener
import app.customer.ui.SnapScrollListener
import app.transport.LocationPermissionHelper
import app.route.OverlayUpdateConsumer

class CustomerOrderSummaryActivity : ActivityPresenter(), OrderScreenView {

    private val priceView by ViewDelegates.createLazy(OrderSummaryFactory(this, 0))

    private val priceOptionsButton by ViewDelegates.createLazy(OrderSummaryFactory(this, 2))

    private val bottomBorder by ViewDelegates.createLazy(OrderSummaryFactory(this, 6))

    private val summaryView by ViewDelegates.createLazy(OrderSummaryFactory(this, 7))

    private val orderButton by ViewDelegates.createLazy(OrderSummaryFactory(this, 8))

    private val orderButtonText by ViewDelegates.createLazy(OrderSummaryFactory(this, 9))

    private val orderButtonLoader by ViewDelegates.createLazy(OrderSummaryFactory(this, 10))

    private val orderButtonArrow by ViewDelegates.createLazy(OrderSummaryFactory(this, 12))

    private val addProductButton by ViewDelegates.createLazy(OrderSummaryFactory(this, 13))

    private val servicesList by ViewDelegates.createLazy(OrderSummaryFactory(this, 14))

    /**
     * Assigned only in onCreate, after the isFinishing check. An activity finished inside onCreate
     * goes straight to onDestroy, so onPause does not reach this field unset.
     */
    private lateinit var servicesListStateHandler: l

    private val errorTitle by ViewDelegates.createLazy(OrderSummaryFactory(this, 11))

    private val errorDecoration by ViewDelegates.createLazy(OrderSummaryFactory(this, 15))

    /**
     * Resolved through ServiceProvider rather than OrderSummaryFactory, so unlike its neighbours
     * it is not built from this activity.
     */
    private val sharedService by ViewDelegates.createLazy(ServiceProvider(17))

    private val errorAction by ViewDelegates.createLazy(OrderSummaryFactory(this, 16))

    private val errorOverlay by ViewDelegates.createLazy(OrderSummaryFactory(this, 17))

    private val messagesLayout by ViewDelegates.createLazy(OrderSummaryFactory(this, 18))

    private val messagesCounter by ViewDelegates.createLazy(OrderSummaryFactory(this, 19))

    private val messagesTitle by ViewDelegates.createLazy(OrderSummaryFactory(this, 20))

    private val messagesText by ViewDelegates.createLazy(OrderSummaryFactory(this, 21))

    private val messagesDot by ViewDelegates.createLazy(OrderSummaryFactory(this, 1))

    private val paymentMethodIcon by ViewDelegates.createLazy(OrderSummaryFactory(this, 3))

    private val paymentMethodAction by ViewDelegates.createLazy(OrderSummaryFactory(this, 4))

    /**
     * Created eagerly while the activity is constructed, unlike the lazy view fields, so it exists
     * before onCreate runs.
     */
    private val locationPermissionHelper = LocationPermissionHelper(this)

    private val myLocationPresenter by ViewDelegates.createLazy(OrderSummaryFactory(this, 5))

    // Which sections and route points the address holders show now.
    @JvmField
    val callbackHolder = app.customer.ui.SummaryCallbackHolder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skips all view setup when super.onCreate has already finished the activity.
        if (isFinishing) return
        edgeToEdge = true
        ConfigTable.setLayout(this, R.layout.order_summary)
        ViewInsets.applyInsets(findViewById<View>(R.id.order_summary_toolbar), 13)
        ViewInsets.applyInsets(findViewById<View>(R.id.order_summary_content), 7)
        findViewById<AppCompatImageView>(R.id.order_summary_pickup_icon)!!
            .setImageDrawable(
                ThemedDrawables.getThemedDrawable(
                    IconType.A,
                    this,
                    R.dimen.size_M
                )
            )
        findViewById<AppCompatImageView>(R.id.order_summary_set_destination_icon)!!
            .setImageDrawable(
                ThemedDrawables.getThemedDrawable(
                    IconType.B,
                    this,
                    R.dimen.size_M
                )
            )
        findViewById<AppCompatImageView>(R.id.order_summary_destination_icon)!!
            .setImageDrawable(
                ThemedDrawables.getThemedDrawable(
                    IconType.B,
                    this,
                    R.dimen.size_M
                )
            )
        (myLocationPresenter as MyLocationMapFragment).attachMyLocationButton(findViewById<ImageView>(R.id.order_summary_my_location))

        val recyclerView = findViewById<RecyclerView>(R.id.order_summary_services)!!
        // The same instance goes to both snap listeners, so snapping after a scroll and snapping
        // on a tap work through one object.
        val layoutManager = AlignedSmoothScroller(
            recyclerView,
            0
        )

        val paddingDecoration = EdgeSpacingDecoration(resources)

        recyclerView.addItemDecoration(paddingDecoration)

        recyclerView.addOnScrollListener(SnapScrollListener(layoutManager))
        recyclerView.addOnItemTouchListener(SnapOnTapListener(recyclerView, layoutManager))
        servicesListStateHandler = l(recyclerView)

        // getDimensionPixelOffset truncates while getDimensionPixelSize rounds: for example, 11.6
        // px gives 11 here but 12 from getDimensionPixelSize.
        val bottomPadding = resources.getDimensionPixelOffset(R.dimen.size_M)
        val topPadding = resources.getDimensionPixelSize(R.dimen.size_L)
        // bottomPadding is both the fixed padding and the value for the slot-1
        // DynamicPaddingAction; topPadding goes only to slot 0.
        ViewDelegates.attachMapPadding(
            myLocationPresenter as BaseMapFragment,
            bottomPadding,
            DynamicPaddingAction(this, topPadding, 0),
            DynamicPaddingAction(this, bottomPadding, 1)
        )
    }

    override fun onChanged(callback: OverlayUpdateConsumer) {
        (myLocationPresenter as BaseMapFragment).getMapAsync(callback)
    }

    fun getSummaryView(): View =
        summaryView as View

    override fun onPause() {
        super.onPause()

        val listState = servicesListStateHandler
        val recyclerView = listState.b as RecyclerView

        // Only a list that is still moving when paused is handled; an idle list is left as it is.
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            val savedState = listState.c as Parcelable?
            if (savedState != null) {
                // With saved state present, scrolling stops now and the DispatchTask is posted to
                // the list. It therefore runs on a later main-thread pass, not inside onPause.
                recyclerView.stopScroll()
                recyclerView.post(DispatchTask(listState, 21))
            }
        }
    }
}
