/*
 * Hosts the select-on-map screen and implements SelectOnMapView. It hands the presenter lazy
 * wrappers for the pin, the two address lines, the back button, the info card and the confirm
 * button. onCreate applies the layout, pads the toolbar for the top inset and gives the map its
 * my-location icon. onResume may schedule the pin animation, which runs just before the confirm
 * button's next draw.
 */
package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.updatePadding
import com.itsmyride.passenger.R
import dl.PinPresenter
import gf.TaxiMapFragment
import hl.PinAnimationRunner
import ik.SelectOnMapView
import mvp.MvpActivity
import java.util.function.Consumer
import jl.PinView
import jl.SelectInfoCardView
import util.ActivityUtils
import viewmodel.ChatViewModelState
import app.ui.model.MapEvent
import widget.BackButtonView
import se.ButtonView
import widget.TextViewAdapter
import widget.ToolbarIconFactory
import app.ui.binding.BackButtonPresenter
import sources.ButtonSource
import sources.ChatTitleSource
import vc.InfoCardPresenter
import vh.ScreenAction
import vh.ScreenState

class PassengerSelectOnMapActivity : MvpActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<*>>(), SelectOnMapView {

  private val backButtonView by lazy {
    BackButtonView(ToolbarIconFactory(this, R.id.select_on_map_back_button), clearAction)
  }

  private val infoCardView by lazy { SelectInfoCardView(this, R.id.select_on_map_info_card) }
  private val firstAddressLineView by lazy { TextViewAdapter(this, R.id.select_on_map_first_address_line) }
  private val secondAddressLineView by lazy { TextViewAdapter(this, R.id.select_on_map_second_address_line) }
  private val pinView by lazy { PinView(this, R.id.select_on_map_pin) }
  private val confirmButtonView by lazy { ButtonView(this, R.id.select_on_map_confirm_button) }

  /**
   * Read this only after applyLayout in onCreate. The lookup searches the inflated layout, and the
   * non-null cast throws if nothing is found.
   */
  val mapFragment by lazy {
    supportFragmentManager.findFragmentById(R.id.map_fragment) as TaxiMapFragment
  }

  override fun getPinPresenter(): PinPresenter = pinView
  override fun getFirstAddressLineView(): ChatTitleSource = firstAddressLineView
  override fun getSecondAddressLineView(): ChatTitleSource = secondAddressLineView
  override fun getBackButtonView(): BackButtonPresenter = backButtonView
  override fun getInfoCardView(): InfoCardPresenter = infoCardView

  override fun getConfirmButtonView(): ButtonSource = confirmButtonView

  /**
   * Gates the animation in onResume. Because it is public, code outside this class can set it to
   * stop the animation from being scheduled.
   */
  var animationPlayed = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    ActivityUtils.applyLayout(this, R.layout.passenger_select_on_map)
    ActivityUtils.doOnTopInset(this) { top ->
      findViewById<View>(R.id.select_on_map_toolbar).apply {
        updatePadding(top = top)
      }
    }

    mapFragment.setMyLocationIcon(findViewById<ImageView>(R.id.select_on_map_my_location))
  }

  override fun addMapListener(listener: Consumer<MapEvent>) {
    mapFragment.addListener(listener)
  }

  /**
   * Each resume checks the gate again. A confirm button that is hidden on one resume can still
   * trigger the animation on a later one.
   */
  override fun onResume() {
    super.onResume()
    val confirmButton = findViewById<View>(R.id.select_on_map_confirm_button)
    if (!animationPlayed && confirmButton.visibility == View.VISIBLE) {
      // OneShotPreDrawListener runs once, just before the button's next draw, and then removes
      // itself. This way the runner sees the button after layout.
      OneShotPreDrawListener.add(confirmButton, PinAnimationRunner(confirmButton, this, confirmButton))
    }
  }
}
