/*
 * Select-on-map screen: onCreate inflates select_on_map, applies window insets to the toolbar and
 * confirm button, and gives the map fragment its my-location button. The ScreenComponent getters
 * return either one of seven SelectOnMapViewProvider values or one of two TextWidgets; each
 * provider value is built on first read and cast to the type asked for. An eighth provider value
 * is the map fragment itself. onResume schedules a one-shot pre-draw action on a visible confirm
 * button while confirmAnimated is false, and onChanged adds overlay callbacks to the map.
 */
package com.lanviren.taxi.android.presentation.view.map

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.OneShotPreDrawListener
import app.ui5.LazyBindingsBase
import com.itsmyride.passenger.R
import insets.ViewInsetsHelper as InsetsUtils
import lazyviews.LazyViews
import layouts.LayoutUtils
import app.view.Toggleable as Navigator
import app.ui.binding.BackButtonPresenter as Presenter
import widget.ViewSet as Router
import app.view.Toggleable
import app.view.ValueView
import app.mapview.BaseMapFragment
import app.screen.ScreenComponent
import app.ui.binding.BackButtonPresenter
import app.ui.binding.LazyViewWidget
import app.ui.binding.PinViewBinder
import app.ui.binding.TextViewBinder
import ui.widget.ToggleWidget
import predraw.PreDrawAction
import app.route.OverlayUpdateConsumer
import app.map.ui.SelectOnMapViewProvider
import app.map.ui.SheetDialog
import ui.widget.TextWidget

class MobileSelectOnMapActivity : LazyBindingsBase(), ScreenComponent {

    private val routeState by LazyViews.unsafeLazy(SelectOnMapViewProvider(this, 0))
    /**
     * Each cast like this one throws ClassCastException on first call if the provider yields
     * another type.
     */
    override fun getCoordinator(): widget.MainThreadExecutor = routeState as BackButtonPresenter

    private val pickupAddressSource by LazyViews.unsafeLazy(SelectOnMapViewProvider(this, 1))
    override fun getRouter(): Router = pickupAddressSource as LazyViewWidget

    /**
     * Built with the activity, not lazily like the provider values.
     */
    private val originMarker = TextWidget()
    override fun getRepository(): ValueView = originMarker

    private val destinationMarker = TextWidget()
    override fun getFormatter(): ValueView = destinationMarker

    private val mapCameraSource by LazyViews.unsafeLazy(SelectOnMapViewProvider(this, 2))
    override fun getCamera(): ValueView = mapCameraSource as TextViewBinder

    private val centerMarkerSource by LazyViews.unsafeLazy(SelectOnMapViewProvider(this, 3))
    override fun getInteractor(): ValueView = centerMarkerSource as TextViewBinder

    private val stopsSource by LazyViews.unsafeLazy(SelectOnMapViewProvider(this, 4))
    override fun getValidator(): PinViewBinder = stopsSource as PinViewBinder

    private val mapCallbackSource by LazyViews.unsafeLazy(SelectOnMapViewProvider(this, 5))
    override fun getNavigator(): Navigator = mapCallbackSource as SheetDialog

    private val priceEstimateSource by LazyViews.unsafeLazy(SelectOnMapViewProvider(this, 6))
    override fun getMapper(): app.widgets.Settings2 = priceEstimateSource as app.ui.binding.TextWidget

    /**
     * No code in this class sets it to true; while false, every resume with a visible confirm
     * button adds a new pre-draw action.
     */
    var confirmAnimated: Boolean = false

    private val mapController by LazyViews.unsafeLazy(SelectOnMapViewProvider(this, 7))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handlesInsets = true
        LayoutUtils.setContentLayout(this, R.layout.select_on_map)
        // !! throws if the layout lacks this id.
        val wrapView: View = findViewById(R.id.select_on_map_toolbar)!!
        InsetsUtils.applyPadding(wrapView, 13)
        val confirmButton: View = findViewById(R.id.select_on_map_confirm_button)!!
        InsetsUtils.applyMargin(confirmButton, 7)
        (mapController as BaseMapFragment).setMyLocationButton(findViewById<ImageView>(R.id.select_on_map_my_location))
    }

    override fun onResume() {
        super.onResume()
        val confirmButton: View = findViewById(R.id.select_on_map_confirm_button)!!
        if (!confirmAnimated && confirmButton.visibility == View.VISIBLE) {
            // OneShotPreDrawListener runs the action once, just before the next draw when the
            // button is laid out, then removes itself.
            OneShotPreDrawListener.add(confirmButton, PreDrawAction(confirmButton, this, confirmButton))
        }
    }

    /**
     * Every call adds a callback to the fragment; nothing here removes one.
     */
    override fun onChanged(callback: OverlayUpdateConsumer) {
        (mapController as BaseMapFragment).addMapCallback(callback)
    }

}
