/*
 * Lets the user pick a saved place on a map. The screen's views come from lazy values built by a
 * `SelectSavedPlaceViewProvider` or a `ServiceProvider` with an index. The first read of a value
 * builds it, and later reads reuse it. Each getter only casts one of those values, and several
 * getters share the same value under different types. `onCreate` sets the layout and hands the
 * my-location button to the map fragment. `registerOverlayConsumer` passes overlay callbacks on to
 * that same fragment.
 */
package com.lanviren.taxi.customer.view

import android.os.Bundle
import android.widget.ImageView
import bottomsheet.ActivityPresenter
import com.itsmyride.passenger.R
import contentview.ContentViewHelper
import app.customer.ui.ActivityTextView as SavedPlaceAddressView
import app.customer.ui.SelectSavedPlaceViewProvider
import helpers.ActivityUtils
import app.mapview.BaseMapFragment
import app.mapview.MyLocationMapFragment
import app.route.OverlayUpdateConsumer
import hcaptcha.config.ServiceProvider
import savedplaces.SelectSavedPlaceOnMapView
import ui.widget.ControlPanel as HiddenToolbarWidget
import ui.widget.TextWidget as HiddenViewWidget
import ui.widget.ActionButton
import views.ImageButtonWidget
import views.LabelWidget
import app.ui.binding.PinViewBinder as PinView
import widgets.SearchWidget as SearchField
import app.widgets.Settings2 as ButtonWidget
import widgets.SearchWidget
import ui.widget.TextWidget
import ui.views.PanelView as ToolbarWidget
import app.view.Toggleable as ViewWidget

class CustomerSelectSavedPlaceOnMapActivity : ActivityPresenter(), SelectSavedPlaceOnMapView {

    /**
     * `placeSearch` and `getCoordinator` both read this value, so they return one object cast to
     * two types.
     */
    val placeSearchController = ActivityUtils.lazyValue(SelectSavedPlaceViewProvider(this, 0))
    /**
     * Built by a `ServiceProvider`, not the activity-bound provider; `toolbar` and `getRouter`
     * both read it.
     */
    val mapController = ActivityUtils.lazyValue(ServiceProvider(19))
    val savedPlacesController = ActivityUtils.lazyValue(SelectSavedPlaceViewProvider(this, 1))
    val locationPresenter = ActivityUtils.lazyValue(SelectSavedPlaceViewProvider(this, 2))
    val zoomController = ActivityUtils.lazyValue(ServiceProvider(20))
    val cameraController = ActivityUtils.lazyValue(ServiceProvider(21))
    val routeController = ActivityUtils.lazyValue(SelectSavedPlaceViewProvider(this, 3))
    val placesStore = ActivityUtils.lazyValue(SelectSavedPlaceViewProvider(this, 4))
    /**
     * `confirmButton`, `markerLabel` and `getMapper` all cast this one value, so it must be of all
     * three types or a read throws `ClassCastException`.
     */
    val markerController = ActivityUtils.lazyValue(SelectSavedPlaceViewProvider(this, 5))
    /**
     * Read only as a map fragment: as `MyLocationMapFragment` in `onCreate` and as
     * `BaseMapFragment` in `registerOverlayConsumer`.
     */
    val myLocationController = ActivityUtils.lazyValue(SelectSavedPlaceViewProvider(this, 6))

    /**
     * Each getter builds its lazy value on first use and then casts it with `as`, so a provider
     * that yields another type fails here rather than at construction.
     */
    override fun toolbar(): ToolbarWidget = mapController.value as HiddenToolbarWidget

    override fun confirmButton(): ButtonWidget = markerController.value as ButtonWidget

    override fun zoomPanel(): ViewWidget = zoomController.value as HiddenViewWidget

    override fun cameraPanel(): ViewWidget = cameraController.value as HiddenViewWidget

    override fun savedPlacesPanel(): ViewWidget = savedPlacesController.value as ImageButtonWidget

    override fun markerLabel(): TextWidget = markerController.value as LabelWidget

    override fun locationPanel(): ViewWidget = locationPresenter.value as SavedPlaceAddressView

    override fun routePin(): PinView = routeController.value as PinView

    override fun placeSearch(): SearchWidget = placeSearchController.value as SearchField

    // The views as the map picker's screen (ScreenFeature kind 0) binds them, ScreenComponent's
    // order: close, info card, title, footer, the two address lines, pin, my location, confirm.
    override fun getCoordinator() = placeSearchController.value as app.ui.binding.BackButtonPresenter
    override fun getRouter() = mapController.value as HiddenToolbarWidget
    override fun getRepository() = zoomController.value as HiddenViewWidget
    override fun getFormatter() = cameraController.value as HiddenViewWidget
    override fun getCamera() = savedPlacesController.value as app.ui.binding.TextViewBinder
    override fun getInteractor() = locationPresenter.value as SavedPlaceAddressView
    override fun getValidator() = routeController.value as PinView
    override fun getNavigator() = placesStore.value as app.ui.binding.ViewBinder
    override fun getMapper() = markerController.value as app.ui.binding.ButtonBinder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, or the `findViewById` lookup below cannot find the
        // my-location `ImageView`.
        ContentViewHelper.setContentView(this, R.layout.select_saved_place_on_map)

        (myLocationController.value as MyLocationMapFragment).attachMyLocationButton(
            findViewById<ImageView>(R.id.select_saved_place_on_map_my_location)
        )
    }

    /**
     * The callback goes to the fragment's `getMapAsync`; it is not run during this call.
     */
    override fun registerOverlayConsumer(callback: OverlayUpdateConsumer) {
        (myLocationController.value as BaseMapFragment).getMapAsync(callback)
    }

}
