/*
 * Builds the order confirmation screen over a map and exposes its widgets to the presenter through
 * OrderView properties. Each widget wrapper sits in a Lazy or by-lazy property and is handed out
 * through an overriding getter, so it is created on first access rather than when the activity is
 * constructed. onCreate sets the layout under the status bar and pads the toolbar by the top
 * inset. It then wires the my-location button and the pickup pin, and passes the map fragment to
 * LayoutUtils.padding with a content padding and two listeners.
 */
package com.lanviren.taxi.passenger.view

import widget.BackButtonView
import se.ButtonView
import adapters.ProgressContainer
import widget.TextViewAdapter
import widget.ToolbarIconFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.itsmyride.passenger.R
import gf.TaxiMapFragment
import com.lanviren.taxi.design.customviews.AnimatedPinView
import core.Screen.ScreenComponent
import layout.LayoutUtils
import listeners.ContentVisibilityListener
import listeners.FirstMapListener
import listeners.SecondMapListener
import app.ui.model.MapEvent
import mvp.MvpActivity as BaseMvpActivity
import order.OrderView
import pins.PinPresenter
import vh.ScreenAction
import vh.ScreenState
import app.ui.binding.BackButtonPresenter
import sources.ButtonSource
import sources.ChatTitleSource
import widget.DemoView
import sources.DetailsButtonSource
import sources.InfoCardPresenter
import util.ActivityUtils
import widgets.DetailsButton
import widgets.PinView
import widgets.SelectInfoCardView
import java.util.function.Consumer

class PassengerConfirmOrderActivity : BaseMvpActivity<ScreenState, ScreenAction, ScreenComponent<*>>(), OrderView {
    /**
     * The back button combines a toolbar icon for confirm_order_back_button with toolbarPresenter.
     */
    private val backButton by lazy { BackButtonView(ToolbarIconFactory(this, R.id.confirm_order_back_button), toolbarPresenter) }
    private val infoCard: Lazy<SelectInfoCardView> = lazy { SelectInfoCardView(this, R.id.confirm_order_info_card) }
    override fun getBackButton(): BackButtonPresenter = backButton
    override fun getInfoCard(): InfoCardPresenter = infoCard.value

    val firstAddressLine: Lazy<ChatTitleSource> = lazy { TextViewAdapter<TextView>(this, R.id.confirm_order_first_address_line) }
    val secondAddressLine: Lazy<ChatTitleSource> = lazy { TextViewAdapter<TextView>(this, R.id.confirm_order_second_address_line) }

    /**
     * Every override reads its Lazy on each call. The first call builds the wrapper, and later
     * calls return that same instance.
     */
    override val firstAddress: ChatTitleSource get() = firstAddressLine.value
    override val secondAddress: ChatTitleSource get() = secondAddressLine.value

    val pickupLocationPin: Lazy<PinView> = lazy { PinView(this, R.id.pickup_location_pin) }

    val timeValueLabel: Lazy<ChatTitleSource> = lazy { TextViewAdapter<TextView>(this, R.id.confirm_order_time_value) }
    val timeDimensionLabel: Lazy<ChatTitleSource> = lazy { TextViewAdapter<TextView>(this, R.id.confirm_order_time_dimension) }
    val pickupDetailsButton: Lazy<ButtonSource> = lazy { ButtonView<View>(this, R.id.confirm_order_pickup_details_button) }

    val order_details_button: Lazy<DetailsButton> = lazy { DetailsButton(this, R.id.confirm_order_details_button) }
    val confirm_order_warning_text: Lazy<ChatTitleSource> = lazy { TextViewAdapter<TextView>(this, R.id.confirm_order_warning_text) }

    override val pickupPin: PinPresenter get() = pickupLocationPin.value

    override val timeValue: ChatTitleSource get() = timeValueLabel.value
    override val timeDimension: ChatTitleSource get() = timeDimensionLabel.value
    override val pickupDetails: ButtonSource get() = pickupDetailsButton.value
    override val detailsButton: DetailsButtonSource get() = order_details_button.value
    override val warningText: ChatTitleSource get() = confirm_order_warning_text.value


    /**
     * Wrappers for the order-creating progress container, its status text and its cancel button,
     * exposed as progressContainer, progressStatus and progressCancelButton.
     */
    val progress_container: Lazy<ProgressContainer<View>> = lazy { ProgressContainer<View>(this, R.id.order_creating_progress_container) }
    val progress_status: Lazy<ChatTitleSource> = lazy { TextViewAdapter<TextView>(this, R.id.order_creating_progress_status) }
    val progress_cancel_button: Lazy<ButtonSource> = lazy { ButtonView<View>(this, R.id.order_creating_progress_cancel_button) }

    override val progressStatus: ChatTitleSource get() = progress_status.value
    override val progressContainer: DemoView get() = progress_container.value
    override val progressCancelButton: ButtonSource get() = progress_cancel_button.value

    /**
     * Looked up by id in the support fragment manager. The cast throws if no fragment with that id
     * is attached or if it has another type. onCreate reads it only after setting the layout.
     */
    val mapFragmentContainer: Lazy<TaxiMapFragment> = lazy {
        supportFragmentManager.findFragmentById(R.id.map_fragment) as TaxiMapFragment
    }

    fun getMapFragment(): TaxiMapFragment = mapFragmentContainer.value

    override fun setMapStateListener(callback: Consumer<MapEvent>?) {
        // The callback, which may be null, is passed straight to the map fragment, and calling
        // this forces the fragment lookup.
        mapFragmentContainer.value.setMapStateListener(callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setContentViewUnderStatusBar(this, R.layout.passenger_confirm_order)

        // The inset arrives through a callback, and only the toolbar's top padding is replaced
        // while the other three sides are kept. For example, a 72 px inset sets the top padding to
        // 72 px whatever it was before.
        ActivityUtils.onTopInset(this) { topInset ->
            val toolbar: View = findViewById<View>(R.id.confirm_order_toolbar)!!
            toolbar.setPadding(toolbar.paddingLeft, topInset, toolbar.paddingRight, toolbar.paddingBottom)
        }

        val ui_my_location_button = findViewById<ImageView>(R.id.confirm_order_my_location)
        // The map fragment receives the my-location button from this layout.
        mapFragmentContainer.value.setMyLocationButton(ui_my_location_button)

        val ui_details_button = findViewById<View>(R.id.confirm_order_estimation_content)
        val ui_pickup_location_pin = findViewById<AnimatedPinView>(R.id.pickup_location_pin)!!
        // Visibility changes of the pin's content go to a ContentVisibilityListener built around
        // the estimation content view.
        ui_pickup_location_pin.setOnContentVisibilityListener(ContentVisibilityListener(ui_details_button))

        val defaultContentPadding = resources.getDimensionPixelOffset(R.dimen.size_M)
        val mapPresenter = mapFragmentContainer.value
        // The map fragment gets a default content padding of size_M plus two listeners, each built
        // with this activity.
        LayoutUtils.padding(
            mapPresenter,
            defaultContentPadding,
            FirstMapListener(this),
            SecondMapListener(this),
        )
    }


}
