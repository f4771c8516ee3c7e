/*
 * Order-confirmation screen that shows a map with a pickup pin above an estimation panel. onCreate
 * sets a full-screen layout and applies window insets or padding to the toolbar, details button,
 * warning text and progress panel. It then attaches a my-location button to the map fragment, ties
 * the estimation panel's visibility to the pin, and links the map's padding to the content height
 * and panel padding. Its views come from ConfirmOrderViewFactory indices, through private
 * ViewLazies delegates or public fields for binders, and onChanged passes overlay consumers to the
 * map fragment's getMapAsync.
 */
package com.lanviren.taxi.customer.view

import bottomsheet.ActivityPresenter
import android.os.Bundle
import android.view.View
import app.customer.ui.ConfirmOrderViewFactory
import com.itsmyride.passenger.R
import com.lanviren.taxi.design.customviews.AnimatedPinView
import d9.ConfigTable
import app.checkout2.TicketDetailView
import ob.ViewInsets
import lazies.ViewLazies
import app.mapview.BaseMapFragment
import app.mapview.MyLocationMapFragment
import app.route.OverlayUpdateConsumer
import helpers.ActivityUtils

class CustomerConfirmOrderActivity : ActivityPresenter(), TicketDetailView {
    /**
     * Private delegates cover indices 0 to 13; each lambda builds its own factory, separate from
     * the ones the public fields below create for the same index.
     */
    private val shadowTopXl: ConfirmOrderViewFactory by ViewLazies.lazyValue { ConfirmOrderViewFactory(this, 0) }
    private val warningText: ConfirmOrderViewFactory by ViewLazies.lazyValue { ConfirmOrderViewFactory(this, 1) }
    private val warningButton: ConfirmOrderViewFactory by ViewLazies.lazyValue { ConfirmOrderViewFactory(this, 2) }
    private val backButton: ConfirmOrderViewFactory by ViewLazies.lazyValue { ConfirmOrderViewFactory(this, 3) }
    private val toggleDetailsButton: ConfirmOrderViewFactory by ViewLazies.lazyValue { ConfirmOrderViewFactory(this, 4) }
    private val orderCreatingProgressBar: ConfirmOrderViewFactory by ViewLazies.lazyValue { ConfirmOrderViewFactory(this, 5) }
    private val topPanelFooters: ConfirmOrderViewFactory by ViewLazies.lazyValue { ConfirmOrderViewFactory(this, 6) }
    private val costTabs: ConfirmOrderViewFactory by ViewLazies.lazyValue { ConfirmOrderViewFactory(this, 7) }
    private val scrollPanels: ConfirmOrderViewFactory by ViewLazies.lazyValue { ConfirmOrderViewFactory(this, 8) }
    private val contentTabs: ConfirmOrderViewFactory by ViewLazies.lazyValue { ConfirmOrderViewFactory(this, 9) }
    private val tripOptions: ConfirmOrderViewFactory by ViewLazies.lazyValue { ConfirmOrderViewFactory(this, 10) }
    private val userPanel: ConfirmOrderViewFactory by ViewLazies.lazyValue { ConfirmOrderViewFactory(this, 11) }
    private val confirmIndicator: ConfirmOrderViewFactory by ViewLazies.lazyValue { ConfirmOrderViewFactory(this, 12) }
    private val confirmButton: ConfirmOrderViewFactory by ViewLazies.lazyValue { ConfirmOrderViewFactory(this, 13) }
    /**
     * The lookup runs inside the ViewLazies lambda; if it returns null or a fragment of another
     * type, the cast throws.
     */
    private val mapFragment: BaseMapFragment by ViewLazies.lazyValue {
        supportFragmentManager.findFragmentById(R.id.confirm_order_map) as BaseMapFragment
    }

    // The views TicketDetailPresenter (kind 0) binds, read by ViewModelMapper kinds 11 to 24; each
    // takes the ConfirmOrderViewFactory index whose widget type and role that kind expects.
    @JvmField val backButtonPresenter = ActivityUtils.lazyValue(ConfirmOrderViewFactory(this, 0))
    /**
     * The public indices skip 6 and 11 and reach 15, above the private delegates' top index of 13.
     */
    @JvmField val fareBinder = ActivityUtils.lazyValue(ConfirmOrderViewFactory(this, 2))
    @JvmField val textWidget = ActivityUtils.lazyValue(ConfirmOrderViewFactory(this, 3))
    @JvmField val actionWidget = ActivityUtils.lazyValue(ConfirmOrderViewFactory(this, 4))
    @JvmField val toggleWidget = ActivityUtils.lazyValue(ConfirmOrderViewFactory(this, 5))
    @JvmField val footerBinder = ActivityUtils.lazyValue(ConfirmOrderViewFactory(this, 7))
    @JvmField val statusBinder = ActivityUtils.lazyValue(ConfirmOrderViewFactory(this, 8))
    @JvmField val extraBinder = ActivityUtils.lazyValue(ConfirmOrderViewFactory(this, 9))
    @JvmField val extraTextWidget = ActivityUtils.lazyValue(ConfirmOrderViewFactory(this, 10))
    @JvmField val headerBinder = ActivityUtils.lazyValue(ConfirmOrderViewFactory(this, 12))
    @JvmField val titleBinder = ActivityUtils.lazyValue(ConfirmOrderViewFactory(this, 13))
    @JvmField val subtitleBinder = ActivityUtils.lazyValue(ConfirmOrderViewFactory(this, 14))
    @JvmField val priceBinder = ActivityUtils.lazyValue(ConfirmOrderViewFactory(this, 15))
    /**
     * detailBinder takes index 1 even though it is declared last.
     */
    @JvmField val detailBinder = ActivityUtils.lazyValue(ConfirmOrderViewFactory(this, 1))


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFullScreen = true
        ConfigTable.setLayout(this, R.layout.confirm_order)

        val toolbar = findViewById<View>(R.id.confirm_order_toolbar)
        // The toolbar goes through applyInsets with 13, unlike the 7 passed for the three other
        // views.
        ViewInsets.applyInsets(toolbar, 13)

        val detailsToggleButton = findViewById<View>(R.id.confirm_order_details_button)
        // The details button and the warning text use applyPadding, while the toolbar and progress
        // panel use applyInsets.
        ViewInsets.applyPadding(detailsToggleButton, 7)

        val warningPanel = findViewById<View>(R.id.confirm_order_warning_text)
        ViewInsets.applyPadding(warningPanel, 7)

        val orderCreatingPanel = findViewById<View>(R.id.order_creating_progress_container_panel)
        ViewInsets.applyInsets(orderCreatingPanel, 7)

        (mapFragment as MyLocationMapFragment).attachMyLocationButton(findViewById(R.id.confirm_order_my_location))

        // Fetched once and captured by the pin listener, so each visibility change only flips this
        // view. The !! throws at once if the layout lacks the estimation content view or the
        // pickup pin.
        val contactsPanel = findViewById<View>(R.id.confirm_order_estimation_content)!!
        // When the pin's content shows, the panel is VISIBLE. Otherwise it is INVISIBLE rather
        // than GONE, so it keeps its space in the layout.
        findViewById<AnimatedPinView>(R.id.pickup_location_pin)!!.setOnContentVisibilityListener { visible ->
            contactsPanel.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }

        // size_M in pixels is used twice: it is passed to bindMapPadding, and it is added to the
        // bottom inset for the estimation panel's bottom padding. For example, 16px with a 48px
        // inset gives 64px.
        val topPadding = resources.getDimensionPixelOffset(R.dimen.size_M)
        // The first callback keeps the content layout at least as tall as the larger of the map
        // padding's bottom and top; for example, bottom 300 and top 120 give a minimum of 300. The
        // second callback sets only the estimation panel's bottom padding and zeroes the other
        // three sides.
        ViewLazies.bindMapPadding(mapFragment, topPadding, { mapPadding ->
            findViewById<View>(R.id.confirm_order_content_layout)?.let {
                // Runs only when the content layout is found; a null lookup skips the update
                // quietly, unlike the !! in the second callback, which throws.
                it.minimumHeight = mapPadding.bottom.coerceAtLeast(mapPadding.top)
            }
        }, { bottomInset ->
            findViewById<View>(R.id.confirm_order_estimation_content)!!
                .setPadding(0, 0, 0, bottomInset + topPadding)
        })
    }

    /**
     * Forwards the consumer to the map fragment's getMapAsync, so the map result goes straight to
     * the caller's consumer; this reads mapFragment and so runs its fragment lookup if it has not
     * run yet.
     */
    override fun onChanged(callback: OverlayUpdateConsumer) {
        mapFragment.getMapAsync(callback)
    }
}
