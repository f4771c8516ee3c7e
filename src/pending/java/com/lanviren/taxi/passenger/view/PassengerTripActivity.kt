/*
 * Builds the passenger's trip screen: a map fragment, a bottom sheet with driver, tips, add-card,
 * destination and operation panels, a status banner, an order-progress overlay, an SOS button and
 * a side menu. It implements PassengerTrip by handing out view wrappers that a presenter attached
 * through MvpActivity reads and writes. Most wrappers are created lazily on first access and look
 * up their views by id, so they depend on the layout set in onCreate. onCreate sets the layout,
 * applies the status-bar inset, creates the side menu and ties map padding to the toolbar and to
 * the sheet's peek height. The nested holder classes group the views of each panel.
 */
package com.lanviren.taxi.passenger.view

import listitem.ButtonItemAdapter
import adapter.ItemAdapter
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import anim.AnimationListenerImpl
import app.drawables.ButtonBackgrounds
import binding.ItemBinding
import buttons.ButtonItemHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.itsmyride.passenger.R
import gf.TaxiMapFragment
import app.sidemenu.SideMenuView as SideMenuController
import item.ItemModel
import java.util.function.Consumer
import kotlin.LazyThreadSafetyMode.NONE
import layout.LayoutUtils
import app.ui.model.MapEvent
import menu.SideMenu
import mvp.MvpActivity
import presenter.Presenter
import te.ChatListSpacing
import listview.ChatListView
import recycler.ChatPresenter
import drawables.Drawables
import screen.PassengerTrip
import sources.ButtonSource
import ui.DemoPresenter
import source.IconButtonSource
import sources.ImageSource
import ui.ListSource
import source.MessageListSource
import source.StyleSource
import source.TextSource
import status.StatusBackgroundView
import theme.ButtonTheme
import app.design.ThemeColors
import app.action.ActionEvent as Action
import trip.State
import ui.applyStatusBarInset
import ui.setContentLayout
import ext.ViewUtils
import se.ButtonView
import widget.DemoView
import widget.ImageViewAdapter
import widget.TextViewAdapter
import widget.ToolbarIconFactory

class PassengerTripActivity :
    MvpActivity<State, Action, Presenter.PassengerView<*>>(), PassengerTrip {

    /**
     * lazy(NONE) does no locking, so these fields should be read from one thread only, which is
     * the UI thread for an activity.
     */
    private val sosButtonHolder by lazy(NONE) { SosButtonHolder(this, R.id.sos_button) }
    private val callOnMapButton by lazy(NONE) {
        ButtonView<Button>(this, R.id.trip_call_on_map)
    }
    private val messageOnMapButton by lazy(NONE) {
        ToolbarIconFactory(this, R.id.trip_message_on_map)
    }
    private val orderProgressContainer by lazy(NONE) {
        DemoView<View>(this, R.id.order_creating_progress_container)
    }
    private val orderProgressStatus by lazy(NONE) {
        TextViewAdapter<TextView>(this, R.id.order_creating_progress_status)
    }
    private val orderProgressCancelButton by lazy(NONE) {
        ButtonView<Button>(this, R.id.order_creating_progress_cancel_button)
    }
    private val tripInfoStatusHolder by lazy(NONE) {
        TripInfoStatusHolder(this, R.id.trip_info_status_container)
    }

    /**
     * Assigned in onCreate, so getSideMenu throws UninitializedPropertyAccessException if it is
     * called before onCreate.
     */
    private lateinit var sideMenu: SideMenuController

    /**
     * First access also resolves mapFragment and sideMenuButton. The side menu button is the
     * sheet's tripInfoView, so showing or hiding the sheet shows or hides that button too.
     */
    private val tripInfoSheetHolder by lazy(NONE) {
        TripInfoSheet(
            this, R.id.trip_info_container,
            mapFragment,
            sideMenuButton
        )
    }

    /**
     * This and the next three holders are built in TripInfoSheet's constructor, so reading any one
     * of them builds the whole sheet.
     */
    private val driverInfoHolder by lazy(NONE) { tripInfoSheetHolder.driverInfo }

    private val tipsInfoHolder by lazy(NONE) { tripInfoSheetHolder.tipsInfo }

    private val addCardHolder by lazy(NONE) { tripInfoSheetHolder.addCardInfo }

    private val destinationHolder by lazy(NONE) { tripInfoSheetHolder.destinationInfo }

    private val sideMenuButton by lazy(NONE) {
        // The !! throws if the button is missing, for example when this is read before the layout
        // is set.
        findViewById<ImageButton>(R.id.trip_info_side_menu_button)!!
    }

    private val mapFragment by lazy(NONE) {
        // The cast throws if no fragment of this type is attached under that id.
        supportFragmentManager.findFragmentById(R.id.map_fragment) as TaxiMapFragment
    }

    override fun getTripOperationsSource(): ListSource<ItemBinding<PassengerTrip.OperationItemHolder, ItemModel>> =
        tripInfoSheetHolder.operationsList

    override fun getDriverName(): TextSource = driverInfoHolder.driverName

    override fun getDriverRating(): TextSource = driverInfoHolder.driverRating

    override fun getDriverAvatar(): ImageSource = driverInfoHolder.driverAvatar

    override fun getCompanyName(): TextSource = driverInfoHolder.companyName

    override fun getCarModelView(): TextSource = driverInfoHolder.carModelView

    override fun getCarColorView(): TextSource = driverInfoHolder.carColorView

    override fun getCarNumberView(): TextSource = driverInfoHolder.carNumberView

    override fun getCallOnMapButton(): ButtonSource = callOnMapButton

    override fun getDriverCallButton(): ButtonSource = driverInfoHolder.callButton

    override fun getMessageOnMapButton(): IconButtonSource = messageOnMapButton

    override fun getMessageButton(): IconButtonSource = driverInfoHolder.messageButton

    override fun getStatusTitleHolder(): TextSource = tripInfoStatusHolder.statusTitleHolder

    override fun getStatusSubtitleHolder(): TextSource = tripInfoStatusHolder.statusSubtitleHolder

    override fun getStatusBackground(): StyleSource = tripInfoStatusHolder.statusBackground

    override fun getStatusMessages(): MessageListSource = tripInfoStatusHolder.statusMessages

    override fun getDestinationTitle(): TextSource = destinationHolder.destinationTitle

    override fun getDestinationSubtitle(): TextSource = destinationHolder.destinationSubtitle

    override fun getOrderProgressStatus(): TextSource = orderProgressStatus

    override fun getOrderCancelButton(): ButtonSource = orderProgressCancelButton

    override fun getTipsTitle(): TextSource = tipsInfoHolder.tipsTitle

    override fun getTipsSubtitle(): TextSource = tipsInfoHolder.tipsSubtitle

    /**
     * Passes the listener straight to the map fragment, which reports map events to it.
     */
    override fun setMapEventListener(listener: Consumer<MapEvent>) {
        mapFragment.setMapEventListener(listener)
    }

    override fun getChangeTipsButton(): ButtonSource = tipsInfoHolder.changeTipsButton

    override fun getTipsChips(): ListSource<*> = tipsInfoHolder.tipsChips

    override fun getAddCardButton(): ButtonSource = addCardHolder.addCardButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentLayout(R.layout.passenger_trip)

        // The lambda receives the top status-bar inset in pixels. Toolbar padding and side-menu
        // padding are set outright, but the SOS button's top margin is increased from its current
        // value.
        applyStatusBarInset { top ->
            val toolbar = findViewById<View>(R.id.trip_toolbar)!!
            toolbar.updatePadding(top = top)
            val sosButton = findViewById<View>(R.id.sos_button)!!
            sosButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin += top
            }
            val sideMenuProfile = findViewById<View>(R.id.side_menu_profile_holder)!!
            // Padding here is the base size_L plus the inset. With size_L at 24 px and a 63 px
            // inset, the padding becomes 87 px.
            sideMenuProfile.updatePadding(
                top = resources.getDimensionPixelSize(R.dimen.size_L) + top
            )
        }

        // Created after the layout is set so that it can find its views.
        sideMenu = SideMenuController(this)

        sideMenuButton.setOnClickListener { sideMenu.open() }

        mapFragment.setMyLocationView(findViewById(R.id.trip_info_my_location))

        // trackSpot is added to the bottom value below. bottomMargin is the gap kept below the
        // toolbar's bottom edge.
        val trackSpot = resources.getDimensionPixelOffset(R.dimen.size_M)
        val bottomMargin = resources.getDimensionPixelSize(R.dimen.size_L)
        val peekHeight = resources.getDimensionPixelSize(R.dimen.trip_bottom_sheet_peek_height)
        // The second argument is a lambda, so the toolbar's bottom is read each time it is
        // evaluated rather than once here.
        LayoutUtils.bindMapPadding(
            mapFragment, trackSpot,
            { findViewById<View>(R.id.trip_toolbar)!!.bottom + bottomMargin }
        ) {
            // Uses the larger of the sheet's current peek height and the resource value, so a
            // hidden sheet with peek 0 still reserves the base height. With a base of 120, a peek
            // of 188 and a trackSpot of 16, the result is 204.
            tripInfoSheetHolder.bottomSheet.peekHeight.coerceAtLeast(peekHeight) + trackSpot
        }
    }

    override fun getSosButtonHolder(): ButtonSource = sosButtonHolder

    override fun getAddCardHolder(): DemoPresenter = addCardHolder

    override fun getTripInfoSheet(): DemoPresenter = tripInfoSheetHolder

    override fun getTripInfoStatusHolder(): DemoPresenter = tripInfoStatusHolder

    override fun getTipsInfoHolder(): DemoPresenter = tipsInfoHolder

    override fun getDriverInfoHolder(): DemoPresenter = driverInfoHolder

    override fun getDestinationHolder(): DemoPresenter = destinationHolder

    override fun getOrderProgressContainer(): DemoPresenter = orderProgressContainer

    override fun getSideMenu(): SideMenu = sideMenu

    /**
     * Wraps the driver panel's views. Every adapter is created at construction from the given
     * view, so the ids must exist there.
     */
    class DriverInfoHolder(view: View, styleId: Int) : DemoView<View>(view, styleId) {
        val carModelView = TextViewAdapter<TextView>(view, R.id.trip_info_driver_car_model)
        val carColorView = TextViewAdapter<TextView>(view, R.id.trip_info_driver_car_color)
        val carNumberView = TextViewAdapter<TextView>(view, R.id.trip_info_driver_car_number)
        val driverAvatar = ImageViewAdapter<ImageView>(view, R.id.trip_info_driver_avatar)
        /**
         * Declared with the TextViewAdapter type, so callers see the rating adapter only as that
         * type.
         */
        val driverRating: TextViewAdapter<TextView> =
            RatingTextAdapter(view, R.id.trip_info_driver_rating)
        val callButton = ButtonView<Button>(view, R.id.trip_info_call)
        val messageButton = ToolbarIconFactory(view, R.id.trip_info_message)
        val driverName = TextViewAdapter<TextView>(view, R.id.trip_info_driver_name)
        val companyName = TextViewAdapter<TextView>(view, R.id.trip_info_company_name)
    }

    /**
     * The status banner above the sheet. Hiding slides it down before it becomes invisible, while
     * showing is immediate.
     */
    class TripInfoStatusHolder(activity: Activity, styleId: Int) :
        DemoView<View>(activity, styleId) {

        private val animation = StatusAnimation(view)

        private val statusTitleView: TextView = view.findViewById(R.id.trip_info_status_title)
        private val statusSubtitleView: TextView = view.findViewById(R.id.trip_info_status_subtitle)
        val statusBackground = StatusBackgroundView(view, R.id.trip_info_status_background)
        val statusTitleHolder = TextViewAdapter(statusTitleView)
        val statusSubtitleHolder = TextViewAdapter(statusSubtitleView)
        /**
         * Uses the default lazy mode, so the list is created on first read of statusMessages
         * rather than when the holder is constructed.
         */
        val statusMessages: ChatPresenter<*> by lazy {
            ChatPresenter(
                activity, R.id.trip_info_status_messages_list,
                ButtonItemAdapter(R.layout.button_item) { OperationItemViewHolder(it) },
                0, false,
                ChatListSpacing(view.resources, R.dimen.size_S, R.dimen.size_L)
            )
        }

        init {
            // Status texts take their color from the current status type
            statusBackground.onTypeChanged = {
                val themeProvider = ThemeColors.from(view.context)
                val color = when (it) {
                    PassengerTrip.StatusType.CURRENT -> themeProvider.palette.color(6)
                    PassengerTrip.StatusType.SPECIAL -> themeProvider.secondaryColor()
                    PassengerTrip.StatusType.USUAL -> themeProvider.primaryColor()
                }
                statusTitleView.setTextColor(color)
                statusSubtitleView.setTextColor(color)
            }
        }

        /**
         * Showing cancels a slide-out that may still be running, then makes the view visible at
         * once. Hiding only starts the animation, and the view becomes invisible when the
         * animation's listener fires.
         */
        override fun setVisible(visible: Boolean) {
            if (visible) {
                view.clearAnimation()
                ViewUtils.setVisible(view, true)
            } else {
                view.startAnimation(animation)
            }
        }

        /**
         * Moves the view down by its own height over 500 ms, with motion that speeds up toward the
         * end.
         */
        class StatusAnimation(view: View) : Animation() {

            private var interpolatedHeight = 0

            init {
                // The first callback does nothing. The second hides the view, which is the last
                // step of a hide started in setVisible(false).
                setAnimationListener(
                    AnimationListenerImpl(
                        { },
                        { ViewUtils.setVisible(view, false) }
                    )
                )
                interpolator = AccelerateInterpolator()
                duration = 500L
            }

            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                // interpolatedTime has already passed through the AccelerateInterpolator. For a
                // view 80 px tall, a value of 0.5 moves it down 40 px.
                t?.matrix?.setTranslate(0f, interpolatedHeight * interpolatedTime)
            }

            override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
                super.initialize(width, height, parentWidth, parentHeight)
                // The height is recorded when the animation is initialized for the view, so each
                // run uses the view's current height.
                interpolatedHeight = height
            }
        }
    }

    /**
     * Owns the BottomSheetBehavior of the trip info container, builds the panel holders inside it
     * and keeps the peek height matched to what is shown.
     */
    class TripInfoSheet(
        activity: Activity, styleId: Int,
        mapFragment: TaxiMapFragment,
        private val tripInfoView: View
    ) : DemoView<View>(activity, styleId) {

        /**
         * The runnables are kept as fields so that removeCallbacks can find and cancel them by
         * identity.
         */
        private val hideRunnable = Runnable {
            ViewUtils.setVisible(tripInfoView, false)
        }
        private val showRunnable = Runnable {
            ViewUtils.setVisible(tripInfoView, true)
        }

        val tripStatusView = view.findViewById<View>(R.id.trip_info_status_container)!!

        val bottomSheet = BottomSheetBehavior.from(view)

        val arrowView = view.findViewById<ImageView>(R.id.trip_info_arrow)

        val driverInfo = DriverInfoHolder(view, R.id.trip_info_driver_container)
        val tipsInfo = TipsInfoHolder(view, R.id.trip_info_tips_info_container)
        val addCardInfo = AddCardHolder(view, R.id.trip_info_add_card_container)
        val destinationInfo = DestinationHolder(view, R.id.trip_info_destination_container)

        /**
         * The !! throws at construction if either drawable cannot be loaded.
         */
        val swipeUpDrawable =
            Drawables.get(activity, R.drawable.ic_swipe_up)!!
        val swipeDownDrawable =
            Drawables.get(activity, R.drawable.ic_swipe_down)!!

        /**
         * Built on first read. Each row of the operations list is an OperationViewHolder.
         */
        val operationsList: ChatListView<RecyclerView, PassengerTrip.OperationItemHolder, ItemModel> by lazy {
            ChatListView(
                view, R.id.passenger_trip_info_operations,
                ItemAdapter(
                    R.layout.passenger_trip_info_operation_item
                ) { OperationViewHolder(it) }
            )
        }

        /**
         * Looked up in the whole activity, not inside the sheet, and may be null if the layout
         * lacks this id.
         */
        val contactsOnMap = activity.findViewById<ViewGroup>(R.id.trip_contacts_on_map)

        init {
            // Any layout change of the sheet, such as the status container changing size,
            // recomputes the peek height.
            view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                updatePeekHeight()
            }

            bottomSheet.setBottomSheetCallback(SheetCallback(this))
        }

        /**
         * The sheet changes at once, while tripInfoView changes on a later pass of the UI message
         * queue. Removing both pending runnables first means quick toggles leave only the last
         * request queued.
         */
        override fun setVisible(visible: Boolean) {
            ViewUtils.setVisible(view, visible)
            view.removeCallbacks(hideRunnable)
            view.removeCallbacks(showRunnable)
            view.post(
                if (visible) showRunnable
                else hideRunnable
            )
        }

        fun setExpanded(expanded: Boolean) {
            // Hideable is set before the state because BottomSheetBehavior does not accept
            // STATE_HIDDEN on a sheet that cannot hide. Expanding here means collapsed to its peek
            // height.
            bottomSheet.isHideable = !expanded
            bottomSheet.state =
                if (expanded) BottomSheetBehavior.STATE_COLLAPSED
                else BottomSheetBehavior.STATE_HIDDEN
            // Recomputed right away, since the new state can change the visibility checks in
            // updatePeekHeight.
            updatePeekHeight()
            ViewUtils.setVisible(tripInfoView, expanded)
        }

        // The status view (with its bottom margin) adds to the peek height while both are shown
        fun updatePeekHeight() {
            // Values are pixels. A status view 60 px tall with an 8 px bottom margin adds 68.
            val tripInfoSheetPeek =
                if (tripStatusView.visibility == View.VISIBLE && view.visibility == View.VISIBLE)
                    tripStatusView.height +
                            ((tripStatusView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                else 0
            // With a 120 px resource value, the result is 188 while the status is shown, 120
            // without it, and 0 whenever the sheet itself is not visible.
            bottomSheet.peekHeight =
                if (view.visibility != View.VISIBLE) 0
                else view.resources.getDimensionPixelOffset(R.dimen.trip_bottom_sheet_peek_height) +
                        tripInfoSheetPeek
        }
    }

    /**
     * Holds the destination title and subtitle adapters for their container.
     */
    class DestinationHolder(view: View, styleId: Int) : DemoView<View>(view, styleId) {
        val destinationTitle = TextViewAdapter<TextView>(view, R.id.trip_info_destination_title)
        val destinationSubtitle =
            TextViewAdapter<TextView>(view, R.id.trip_info_destination_subtitle)
    }

    /**
     * Holds only the add-card button.
     */
    class AddCardHolder(view: View, styleId: Int) : DemoView<View>(view, styleId) {
        val addCardButton = ButtonView<Button>(view, R.id.trip_info_add_card_button)
    }

    /**
     * The tips panel. The chips list is built at construction with a horizontal
     * LinearLayoutManager and spacing between items.
     */
    class TipsInfoHolder(view: View, styleId: Int) : DemoView<View>(view, styleId) {

        val tipsTitle = TextViewAdapter<TextView>(view, R.id.trip_info_tips_info_title)
        val tipsSubtitle = TextViewAdapter<TextView>(view, R.id.trip_info_tips_info_subtitle)
        val changeTipsButton = ButtonView<TextView>(view, R.id.trip_info_tips_info_change_tips)

        val tipsChips =
            ChatListView<RecyclerView, PassengerTrip.TipItemHolder, ItemModel>(
                view, R.id.trip_info_tips_info_chips,
                ItemAdapter(R.layout.tip_item) { TipButtonHolder(it as Button) },
                LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false),
                false,
                ChatListSpacing(view.resources, R.dimen.size_S, R.dimen.size_L)
            )

        /**
         * Styles each chip button when the holder is created. The text and button wrappers are
         * built on first access and reused after that.
         */
        class TipButtonHolder(button: Button) :
            RecyclerView.ViewHolder(button), PassengerTrip.TipItemHolder {

            private val tipTextHolder =
                lazy {
                    // findViewById also returns the button itself when the button carries this id.
                    button.findViewById<TextView>(R.id.tip_button).let(::TextViewAdapter)
                }

            init {
                button.background = ButtonBackgrounds.create(button.context)
                button.setTextColor(ButtonTheme.main.textColor(button.context))
            }

            override val tipText: TextSource
                get() = tipTextHolder.value

            private val tipButtonHolder =
                lazy { TipButtonView(button) }

            override val button: DemoPresenter
                get() = tipButtonHolder.value
        }
    }

    /**
     * Row holder for the operations list. The title and hint wrappers are created on first read
     * and then reused.
     */
    class OperationViewHolder(view: View) :
        RecyclerView.ViewHolder(view), PassengerTrip.OperationItemHolder {

        private val operationTitle =
            lazy { TextViewAdapter<TextView>(view, R.id.trip_info_operation_title) }
        private val operationHint by lazy { OperationHintView(view, R.id.trip_info_operation_hint) }

        override val title: TextSource
            get() = operationTitle.value
        override val hint: TextSource
            get() = operationHint
    }

    /**
     * Row holder for the status messages list.
     */
    class OperationItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), ButtonItemHolder {

        /**
         * Assigning the lookup to a non-null View throws when the holder is built if button_item
         * is missing from the row.
         */
        private val operationView: View = itemView.findViewById(R.id.button_item)
    }
}
