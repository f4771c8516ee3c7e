/*
 * Hosts the customer's main map screen. onCreate sets the main layout, pads the drawer, toolbar
 * and bottom container for system insets, wires the side menu's presenter into the screen
 * controller, and decorates the ride and vertical buttons. Most views are reached through lazy
 * delegates built from MainViewFactory with a slot number, so each is resolved on first read. The
 * slot-4 map fragment serves both the my-location button and onChanged, which hands overlay
 * callbacks to its map. Four main-thread posts then run fade and delayed-view steps on the two
 * white foreground views at 0, 1000 and 2000 ms.
 */
package com.lanviren.taxi.customer.view

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binding.BindingInflater
import app.customer.ui.AddPlaceViewHolder
import app.customer.ui.SavedPlaceViewHolder
import com.lanviren.taxi.customer.presentation.presenter.main.CustomerMainView
import com.itsmyride.passenger.R
import com.lanviren.taxi.design.customviews.ImageViewWithIndicator
import d9.ConfigTable
import g2.CurrentUser
import app.mapview.BaseMapFragment
import app.mapview.MyLocationMapFragment
import app.checkout.list.ActivityAction
import app.sidemenu.SideMenuView
import app.ui.click.DebouncedClickListener
import app.tflite.LambdaDispatcher
import n30.DelayedViewRunnable
import ob.ViewInsets
import app.tasks4.BadgeDrawables
import bottomsheet.ActivityPresenter
import q9.ViewDelegates
import app.places.PlaceScreenCallbacks
import app.customer.ui.ColorFadeRunnable
import app.customer.ui.MainViewFactory
import app.route.OverlayUpdateConsumer

class CustomerMainActivity : ActivityPresenter(), PlaceScreenCallbacks {

    /**
     * The slot number picks which view MainViewFactory resolves. Slots do not follow field order:
     * the second vertical image is slot 11 and the fourth is slot 1. Match a field by its slot,
     * not by its position in this list.
     */
    private val sideMenuButton by ViewDelegates.createLazy(MainViewFactory(this, 0))
    @JvmField val rideButton = ViewDelegates.createLazy(MainViewFactory(this, 2))
    @JvmField val getForText = ViewDelegates.createLazy(MainViewFactory(this, 6))
    @JvmField val rideTitleText = ViewDelegates.createLazy(MainViewFactory(this, 7))

    @JvmField val verticalButtonWrapperOne = ViewDelegates.createLazy(MainViewFactory(this, 8))
    @JvmField val verticalButtonTitleOne = ViewDelegates.createLazy(MainViewFactory(this, 9))
    @JvmField val verticalButtonImageOne = ViewDelegates.createLazy(MainViewFactory(this, 10))
    @JvmField val verticalButtonTitleTextOne = ViewDelegates.createLazy(MainViewFactory(this, 12))

    @JvmField val verticalButtonWrapperTwo = ViewDelegates.createLazy(MainViewFactory(this, 13))
    @JvmField val verticalButtonTitleTwo = ViewDelegates.createLazy(MainViewFactory(this, 14))
    @JvmField val verticalButtonImageTwo = ViewDelegates.createLazy(MainViewFactory(this, 11))
    @JvmField val verticalButtonTitleTextTwo = ViewDelegates.createLazy(MainViewFactory(this, 16))

    @JvmField val verticalButtonWrapperThree = ViewDelegates.createLazy(MainViewFactory(this, 17))
    @JvmField val verticalButtonTitleThree = ViewDelegates.createLazy(MainViewFactory(this, 18))
    @JvmField val verticalButtonImageThree = ViewDelegates.createLazy(MainViewFactory(this, 19))
    @JvmField val verticalButtonTitleTextThree = ViewDelegates.createLazy(MainViewFactory(this, 20))

    @JvmField val verticalButtonWrapperFour = ViewDelegates.createLazy(MainViewFactory(this, 21))
    @JvmField val verticalButtonTitleFour = ViewDelegates.createLazy(MainViewFactory(this, 22))
    @JvmField val verticalButtonTitleTextFour = ViewDelegates.createLazy(MainViewFactory(this, 23))
    @JvmField val verticalButtonImageFour = ViewDelegates.createLazy(MainViewFactory(this, 1))

    private val placeButton by ViewDelegates.createLazy(MainViewFactory(this, 3))
    private val myLocationPresenter by ViewDelegates.createLazy(MainViewFactory(this, 4))
    private val locationView by ViewDelegates.createLazy(MainViewFactory(this, 5))

    // The side menu's view in the drawer (factory slot 2 binds it).
    val menuView: View
        get() = findViewById<View>(R.id.side_menu_drawer)!!

    // The places list view (factory slot 3), which the places list of slot 1 wraps.
    val placesView = ViewDelegates.createLazy(MainViewFactory(this, 3))

    // On Android 12 and later the task is moved to the back instead of leaving the screen.
    override fun handleBackPressed() {
        // moveTaskToBack(true) keeps this activity and its state alive instead of finishing it.
        // The true argument lets it act even when this activity is not the task's root.
        if (Build.VERSION.SDK_INT >= 31) moveTaskToBack(true)
        else super.handleBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When super.onCreate has already finished the activity, returning here skips setting the
        // layout and touching views, none of which would be used.
        if (isFinishing) return
        edgeToEdge = true
        ConfigTable.setMainLayout(this, R.layout.main)

        // The toolbar gets the same code 13, and the bottom container the same code 7, that the
        // order summary screen uses for its toolbar and content.
        ViewInsets.applyInsets(findViewById<View>(R.id.side_menu_drawer), 5)
        ViewInsets.applyInsets(findViewById<View>(R.id.main_toolbar), 13)
        ViewInsets.applyInsets(findViewById<View>(R.id.main_bottom_elements_container), 7)
        // sideMenu belongs to the base class. getPassengerSideMenuView casts it back, so it must
        // hold this SideMenuView when that method is called.
        sideMenu = SideMenuView(this)
        // The side menu's controller has the drawer as its view; its screens open from the main screen's.
        val menu = app.presenters.MainMenuPresenter(controller!!.context, controller as screens.BaseOrderScreen)
        // Precondition: super.onCreate must have set controller, and it must be both a
        // BaseOrderScreen and a MainScreenPresenter; otherwise the !! or one of the casts throws.
        controller!!.host.getController(menu.register())
        // Bound with the screen (SideMenuViewBinder): the drawer's view goes to the menu and location capture starts.
        controller!!.addListener(app.presenters.SideMenuViewBinder(app.presenters.SideMenuHost(controller as app.presenters.MainScreenPresenter,
            menu) { getString(R.string.location_policy) }, controller!!.host))

        (myLocationPresenter as MyLocationMapFragment).attachMyLocationButton(findViewById<ImageView>(R.id.main_my_location))
        (sideMenuButton as ImageViewWithIndicator).setOnClickListener(DebouncedClickListener(
            ActivityAction(this, 28)
        ))
        // setAutoMirrored(true) makes the arrow drawables flip horizontally in right-to-left
        // layouts.
        findViewById<ImageView>(R.id.main_second_vertical_image_arrow)!!.drawable.setAutoMirrored(
            true
        )
        findViewById<ImageView>(R.id.main_ride_button_arrow)!!.drawable.setAutoMirrored(true)

        // Each badge gets its own background from createBadgeBackground rather than sharing one
        // drawable.
        findViewById<TextView>(R.id.main_second_vertical_new_badge)!!
            .background = BadgeDrawables.createBadgeBackground(this)
        findViewById<TextView>(R.id.main_first_vertical_new_badge)!!
            .background = BadgeDrawables.createBadgeBackground(this)

        // Selecting a TextView starts marquee scrolling when its layout sets ellipsize to marquee;
        // otherwise it only changes the selected drawable state.
        findViewById<TextView>(R.id.main_first_vertical_button_title)!!
            .isSelected = true
        findViewById<TextView>(R.id.main_second_vertical_button_title)!!
            .isSelected = true

        // One size_L pixel value is both the fixed map padding and the value given to the
        // CurrentUser callback, so both use the same spacing.
        val padding = resources.getDimensionPixelSize(R.dimen.size_L)
        ViewDelegates.attachMapPadding(
            myLocationPresenter as BaseMapFragment,
            padding,
            CurrentUser(this, padding, 2),
            LambdaDispatcher(this, 15)
        )
        // Sequence on the main looper: at 0 ms ColorFadeRunnable runs on the first white view. At
        // 1000 ms DelayedViewRunnable runs on that view and ColorFadeRunnable on the second. At
        // 2000 ms DelayedViewRunnable runs on the second view.
        val handler = Handler(Looper.getMainLooper())
        val whiteForegroundView = findViewById<View>(R.id.main_white_foreground)
        val secondaryWhiteForegroundView = findViewById<View>(R.id.main_secondary_white_foreground)
        // The same technical background colour is the colour passed to both fades.
        val transparentColor =
            resources.getColor(R.color.technical_background_color)

        handler.post(ColorFadeRunnable(
            whiteForegroundView,
            transparentColor,
            0,
        ))
        handler.postDelayed(DelayedViewRunnable(
            whiteForegroundView,
            1,
        ), 1000L)

        handler.postDelayed(ColorFadeRunnable(
            secondaryWhiteForegroundView,
            transparentColor,
            1,
        ), 1000L)
        handler.postDelayed(DelayedViewRunnable(
            secondaryWhiteForegroundView,
            2,
        ), 2000L)

    }

    /**
     * getMapAsync returns at once, and callback runs later once the map is ready, not during this
     * call.
     */
    override fun onChanged(callback: OverlayUpdateConsumer) {
        (myLocationPresenter as BaseMapFragment).getMapAsync(callback)
    }

    /**
     * The places list's row for an item type: home or work and a saved place get the saved-place
     * row, adding a new place gets the add row (both in the saved_place_item layout).
     */
    fun createPlaceOptionViewHolder(type: Enum<*>, inflate: Any?): RecyclerView.ViewHolder {
        // inflate must be a BindingInflater, or the cast throws. The two row kinds differ only in
        // their holder class.
        val row = (inflate as BindingInflater).inflate(R.layout.saved_place_item)
        // Only ADD_NEW_PLACE gets AddPlaceViewHolder. Any other value, including one from a
        // different enum, gets SavedPlaceViewHolder.
        return if (type == CustomerMainView.PlaceItemType.ADD_NEW_PLACE) AddPlaceViewHolder(row) else SavedPlaceViewHolder(row)
    }

    /**
     * Valid only after onCreate has passed the isFinishing check and assigned sideMenu; otherwise
     * the cast throws.
     */
    fun getPassengerSideMenuView(): SideMenuView = sideMenu as SideMenuView

    companion object { @JvmField val ZERO_INDEX = 0 }
}
