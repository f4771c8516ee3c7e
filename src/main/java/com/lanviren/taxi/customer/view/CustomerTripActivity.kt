/*
 * Runs the full-screen trip screen: the map, toolbar, side menu and trip panels. Its views come
 * from lazy values built by `TripViewFactory` with an index. `onCreate` turns on edge-to-edge,
 * sets the fullscreen layout and applies insets to several views. It then creates the side menu,
 * wires the menu click, the my-location button and the background colour. Last, it attaches map
 * padding computed from two dimensions and a further factory. `onChanged` passes overlay callbacks
 * to the same map fragment.
 */
package com.lanviren.taxi.customer.view

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import bottomsheet.ActivityPresenter
import com.google.android.material.datepicker.o_2
import com.itsmyride.passenger.R
import contentview.ContentViewHelper
import app.customer.ui.TripInfoStatusView as TripDriverPanel
import app.customer.ui.DriverInfoViewHolder as TripInfoPanel
import app.customer.ui.TripLayoutLambda
import app.customer.ui.NavigationBarHeight as TripSettings
import app.customer.ui.TripInfoSheetView as TripStatusPanel
import app.customer.ui.TripViewFactory
import helpers.ActivityUtils
import q9.ViewDelegates
import insets.ViewInsetsHelper
import app.mapview.BaseMapFragment
import app.mapview.MyLocationMapFragment
import app.route.OverlayUpdateConsumer
import app.sidemenu.SideMenuView as SideMenuController
import sizing.TripSizeLambda
import app.trip.model.TripViewListener

class CustomerTripActivity : ActivityPresenter(), TripViewListener {

    /**
     * The index, not the field name or its order here, selects which view the factory returns.
     */
    val tripStatusController = ActivityUtils.lazyValue(TripViewFactory(this, 9))
    @JvmField val tripInfoController = ActivityUtils.lazyValue(TripViewFactory(this, 18))
    val tripToolbarController = ActivityUtils.lazyValue(TripViewFactory(this, 0))
    val tripContactController = ActivityUtils.lazyValue(TripViewFactory(this, 1))
    val activeOrderChangesController = ActivityUtils.lazyValue(TripViewFactory(this, 2))
    val orderStatusController = ActivityUtils.lazyValue(TripViewFactory(this, 3))
    @JvmField
    val tripPriceController = ActivityUtils.lazyValue(TripViewFactory(this, 4))
    val tripAddressController = ActivityUtils.lazyValue(TripViewFactory(this, 5))
    val driverPanelController = ActivityUtils.lazyValue(TripViewFactory(this, 6))
    val statusPanelController = ActivityUtils.lazyValue(TripViewFactory(this, 7))
    val infoPanelController = ActivityUtils.lazyValue(TripViewFactory(this, 11))
    val tripCancelController = ActivityUtils.lazyValue(TripViewFactory(this, 12))
    val tripShareController = ActivityUtils.lazyValue(TripViewFactory(this, 13))
    val tripRatingController = ActivityUtils.lazyValue(TripViewFactory(this, 14))
    val tripMenuController = ActivityUtils.lazyValue(TripViewFactory(this, 15))
    val tripBackgroundController = ActivityUtils.lazyValue(TripViewFactory(this, 16))
    /**
     * Read both as `MyLocationMapFragment` and as `BaseMapFragment`, so this one cached object
     * must be both.
     */
    val tripLocationController = ActivityUtils.lazyValue(TripViewFactory(this, 17))
    // The trip info panel: while it is hidden, its status and info rows add no map padding.
    val tripPanel = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.trip_info_container)!! }
    /**
     * Created eagerly at construction, unlike the lazy fields, with `fullscreen` already set.
     */
    val tripSettings = TripSettings().apply {
        fullscreen = true
    }

    /**
     * Each getter casts its cached value and throws `ClassCastException` if the factory yields
     * another type.
     */
    fun getInfoPanel(): TripInfoPanel = infoPanelController.value as TripInfoPanel

    fun getStatusPanel(): TripStatusPanel = statusPanelController.value as TripStatusPanel

    fun getDriverPanel(): TripDriverPanel = driverPanelController.value as TripDriverPanel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdge = true
        ContentViewHelper.setContentViewFullscreen(this, R.layout.trip)

        // The toolbar, SOS button and side menu take one inset argument (13); the progress panel
        // and the info content take another (7).
        ViewInsetsHelper.applyPaddingInsets(findViewById<View>(R.id.trip_toolbar), 13)

        ViewInsetsHelper.applyMarginInsets(findViewById<View>(R.id.sos_button), 13)

        ViewInsetsHelper.applyPaddingInsets(findViewById<View>(R.id.side_menu_drawer), 13)

        ViewInsetsHelper.applyPaddingInsets(findViewById<View>(R.id.order_creating_progress_container_panel), 7)

        ViewInsetsHelper.applyPaddingInsets(findViewById<View>(R.id.trip_info_content), 7)

        sideMenu = SideMenuController(this)

        (tripMenuController.value as View).setOnClickListener(o_2(this, 7))
        (tripLocationController.value as MyLocationMapFragment).attachMyLocationButton(
            findViewById<ImageView>(R.id.trip_info_my_location)
        )
        (tripBackgroundController.value as View).background = ColorDrawable(
            getColor(R.color.technical_1)
        )
        // `getDimensionPixelOffset` truncates to whole pixels, while `getDimensionPixelSize`
        // rounds and gives at least 1 px for a non-zero size. The offset goes both to the map
        // padding and to the layout lambda, so both use the same value.
        val chevronStartOffset = resources.getDimensionPixelOffset(R.dimen.size_M)
        val chevronRadius = resources.getDimensionPixelSize(R.dimen.size_L)

        // A factory with index 8 is built here directly, not cached in a lazy field, and handed to
        // the layout lambda.
        val toolbarFactory = TripViewFactory(this, 8)

        // Attaches padding to the map fragment using the start offset, a size lambda that holds
        // the radius, and a layout lambda that holds the offset and the factory.
        ViewDelegates.attachMapPadding(
            tripLocationController.value as BaseMapFragment,
            chevronStartOffset,
            TripSizeLambda(this, chevronRadius, 3),
            TripLayoutLambda(this, chevronStartOffset, 0, toolbarFactory)
        )
        (tripBackgroundController.value as View).background = ColorDrawable(
            getColor(R.color.technical_1)
        )

    }

    /**
     * The callback goes to the map fragment's `getMapAsync`; it is not invoked here.
     */
    override fun onChanged(callback: OverlayUpdateConsumer) {
        (tripLocationController.value as BaseMapFragment).getMapAsync(callback)
    }

}
