/*
 * Shows the passenger order summary screen over a map fragment: pickup, stops and destination
 * rows, a horizontal list of services, and time and payment controls. The activity implements
 * OrderSummaryView by returning lazily created view wrappers, so each view is looked up only when
 * the MVP layer first asks for it, and that must happen after onCreate has set the content layout.
 * onCreate builds the layout, picks one of two points layouts from experimentEnabled, sets the row
 * icons and wires the services RecyclerView with spacing, snapping after scrolls and snapping
 * after taps, all of which go through ServiceSmoothScroller. ServiceItemViewHolder binds each
 * service and switches its background between a filled shape and an outlined one when the item is
 * selected.
 */
package com.lanviren.taxi.passenger.view

import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.itsmyride.passenger.R
import com.lanviren.taxi.design.customviews.ProgressPlaceholder
import java.util.EnumMap
import java.util.function.Consumer
import util.ActivityUtils
import listitem.ButtonItemAdapter
import mvp.MvpActivity
import binding.ItemBinding
import builders.StateDrawableBuilder
import drawables.IconProvider
import drawables.StateListDrawableBuilder
import app.async.RecyclerListView
import mapinsets.LayoutUtils
import mappadding.MapOffsetUpdater
import mappadding.MapPaddingUpdater
import app.ui.model.MapEvent
import core.Screen
import orderview.OrderSummaryView
import gf.TaxiMapFragment
import presenter.AddressPresenter
import app.ui.binding.BackButtonPresenter
import sources.ButtonSource as ButtonPresenter
import ui.DemoPresenter
import presenter.ImagePresenter
import presenter.LabelPresenter
import presenter.ListPresenter
import presenter.TextPresenter
import app.ui6.ValuePresenter
import shapes.GradientDrawables
import vh.ScreenAction
import vh.ScreenState
import app.theme.MetricsFactory as ThemeProvider
import viewext.setVisible
import widget.BackButtonView
import se.ButtonView
import widget.DemoView
import widget.ImageViewAdapter
import widget.TextViewAdapter
import widget.ToolbarIconFactory

class PassengerOrderSummaryActivity :
    MvpActivity<ScreenState, ScreenAction, Screen.ScreenComponent<*>>(), OrderSummaryView {

    /**
     * Every field below is a lazy wrapper whose findViewById runs on first access, so reading one
     * before setContentLayout in onCreate would look up views that are not there yet.
     */
    private val backButton = lazy { BackButtonView(ToolbarIconFactory(this, R.id.order_summary_back_button), backHandler()) }
    private val pickupButtonView = lazy { findViewById<View>(R.id.order_summary_pickup) }
    /**
     * The pickup presenter and the destinationVisibility helper both read the same
     * pickupButtonView instance.
     */
    private val pickupPresenter = lazy { PickupView(this, pickupButtonView.value) }
    private val stopsPresenter = lazy { StopsView(this, R.id.order_summary_stops) }
    private val setDestinationButtonView = lazy { findViewById<View>(R.id.order_summary_set_destination) }
    private val setDestinationPresenter = lazy { SetDestinationView(this, setDestinationButtonView.value) }
    private val destinationButtonView = lazy { findViewById<View>(R.id.order_summary_destination) }
    private val destinationPresenter = lazy { DestinationView(this, destinationButtonView.value) }
    private val addStopButtonView = lazy {ButtonView<View>(this, R.id.order_summary_add_stop_on_destination) }
    private val multipointsPresenter = lazy {
        MultipointsView(
            findViewById<View>(R.id.order_summary_destination_multipoints1),
            findViewById<View>(R.id.order_summary_destination_multipoints2),
            this
        )
    }
    private val servicesList = lazy {
        RecyclerListView(
            this,
            R.id.order_summary_services,
            ButtonItemAdapter(R.layout.service_item, ::ServiceItemViewHolder),
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false),
            true
        ).apply { scrollOnUpdate = false }
    }
    /**
     * Built with no target view, unlike the other buttons.
     */
    private val serviceSelection = lazy { ButtonView<View>() }
    private val timeContainer = lazy { findViewById<View>(R.id.order_summary_time_container) }
    private val timeButton = lazy { ButtonView<View>(timeContainer.value) }
    private val timeLabel = lazy { TimeLabelView(this, R.id.order_summary_time_label) }
    private val paymentTypeImage = lazy {
        ImageViewAdapter<ImageView>(this, R.id.order_summary_payment_type_image)
    }
    private val paymentTypeButton = lazy { ButtonView<View>(this, R.id.order_summary_payment_type_button) }
    private val paymentTypeText = lazy { TextViewAdapter<TextView>(this, R.id.order_summary_payment_type_text) }
    private val paymentTypeHint = lazy { PaymentHintView(this, R.id.order_summary_payment_type_hint) }
    private val setPickupButton = lazy { ButtonView<View>(this, R.id.order_summary_set_pickup) }
    private val transactionFeeHint = lazy { TextViewAdapter<TextView>(this, R.id.order_summary_transaction_fee_hint) }

    override fun back(): BackButtonPresenter = backButton.value

    override fun pickup(): AddressPresenter = pickupPresenter.value

    override fun stops(): AddressPresenter = stopsPresenter.value

    override fun setDestination(): ButtonPresenter = setDestinationPresenter.value

    override fun destination(): AddressPresenter = destinationPresenter.value

    override fun addStop(): ButtonPresenter = addStopButtonView.value

    override fun multipoints(): ValuePresenter<Int> = multipointsPresenter.value

    /**
     * RecyclerListView is only known here as a ListPresenter of unchecked element type, so the
     * cast is not checked at run time for the item binding type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun services(): ListPresenter<ItemBinding<OrderSummaryView.ServiceItemView, OrderSummaryView.ServiceItemModel>> =
        servicesList.value as ListPresenter<ItemBinding<OrderSummaryView.ServiceItemView, OrderSummaryView.ServiceItemModel>>

    override fun selection(): ButtonPresenter = serviceSelection.value

    override fun time(): ButtonPresenter = timeButton.value

    override fun timeText(): LabelPresenter = timeLabel.value

    override fun paymentImage(): ImagePresenter = paymentTypeImage.value

    override fun payment(): ButtonPresenter = paymentTypeButton.value

    override fun paymentText(): TextPresenter = paymentTypeText.value

    override fun paymentHint(): LabelPresenter = paymentTypeHint.value

    override fun setPickup(): ButtonPresenter = setPickupButton.value

    override fun transactionFee(): TextPresenter = transactionFeeHint.value

    /**
     * Map events are forwarded unchanged to the map fragment, which is resolved on first use
     * through mapFragment.
     */
    override fun requestMap(consumer: Consumer<MapEvent>) {
        taxiMapFragment().requestMap(consumer)
    }

    fun taxiMapFragment(): TaxiMapFragment = mapFragment.value

    enum class DestinationStep { DESTINATION, SET_DESTINATION }

    // While any destination row is visible, the pickup button gets a top-rounded ripple and the divider is shown.
    private val destinationVisibility = object {

        // EnumMap keyed by step keeps a single visibility flag for each DestinationStep, so
        // reporting the same step twice overwrites its flag instead of counting it twice.
        private val states = lazy {
            EnumMap<DestinationStep, Boolean>(
                DestinationStep::
                class.java
            )
        }
        private val destinationDivider = lazy { findViewById<View>(R.id.order_summary_destination_divider) }

        // Starts as true, so nothing changes until an update turns every step invisible; the first
        // such update switches to the fully rounded ripple and hides the divider.
        private var foregroundTop = true

        fun update(step: DestinationStep, visible: Boolean) {
            // View.foreground can only be set from API 23 on, and without the experiment flag the
            // divider and ripple are left as the layout defines them.
            if (!experimentEnabled || Build.VERSION.SDK_INT < 23)
                return
            states.value[step] = visible
            val top = states.value.values.any { it }
            // Drawables are swapped only when the combined result flips. For example, hiding
            // DESTINATION while SET_DESTINATION is still visible keeps top true and does nothing.
            if (top != foregroundTop) {
                foregroundTop = top
                pickupButtonView.value.foreground = ContextCompat.getDrawable(
                    pickupButtonView.value.context,
                    if (top) R.drawable.rounded_top_ripple_foreground
                    else R.drawable.rounded_ripple_foreground
                )
                destinationDivider.value.setVisible(top)
            }
        }
    }

    /**
     * Found by id in the support fragment manager, so the layout set in onCreate must host
     * R.id.map_fragment before taxiMapFragment() is first called.
     */
    private val mapFragment = lazy {
        supportFragmentManager.findFragmentById(R.id.map_fragment) as TaxiMapFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops right after super.onCreate when the activity is already finishing, so no layout is
        // set and none of the lazy views are resolved.
        if (isFinishing) return
        ActivityUtils.setContentLayout(this, R.layout.passenger_order_summary)

        // Only the top padding of the toolbar is replaced with the inset; the left, right and
        // bottom paddings are kept as they are.
        ActivityUtils.doOnTopInset(this) { inset: Int ->
            val toolbar = findViewById<View>(R.id.order_summary_toolbar)
            toolbar.setPadding(toolbar.paddingLeft, inset, toolbar.paddingRight, toolbar.paddingBottom)
        }

        // experimentEnabled is read only here, so changing it later does not swap the points
        // layout of an activity that has already been created.
        LayoutInflater.from(this).inflate(
            if (experimentEnabled) R.layout.passenger_order_summary_points_b
            else R.layout.passenger_order_summary_points_a,
            findViewById<ViewGroup>(R.id.order_summary_points_container), true
        )
        findViewById<AppCompatImageView>(R.id.order_summary_pickup_icon).setImageDrawable(
            IconProvider.drawable(IconProvider.Icon.PICKUP, this, R.dimen.size_M)
        )
        findViewById<AppCompatImageView>(R.id.order_summary_set_destination_icon).setImageDrawable(
            IconProvider.drawable(IconProvider.Icon.DESTINATION, this, R.dimen.size_M)
        )
        findViewById<AppCompatImageView>(R.id.order_summary_destination_icon).setImageDrawable(
            IconProvider.drawable(IconProvider.Icon.DESTINATION, this, R.dimen.size_M)
        )
        // The map fragment takes over the my location button from this layout.
        taxiMapFragment().setMyLocationButton(findViewById<ImageView>(R.id.order_summary_my_location))
        val services = findViewById<RecyclerView>(R.id.order_summary_services)
        // All three helpers act on the same RecyclerView that servicesList wraps, since both are
        // found by R.id.order_summary_services.
        services.addItemDecoration(ServiceItemSpacing(resources))
        services.addOnScrollListener(ServiceScrollSnapListener())
        services.addOnItemTouchListener(ServiceTouchSnapListener(services))
        val offset = resources.getDimensionPixelOffset(R.dimen.size_M)
        val size = resources.getDimensionPixelSize(R.dimen.size_L)
        // The map padding is driven by size_M as an offset and size_L as a size, with one updater
        // for padding and one for offset.
        LayoutUtils.bindMapPadding(
            taxiMapFragment(),
            offset,
            MapPaddingUpdater(this, size),
            MapOffsetUpdater(this, offset)
        )
    }

    /**
     * Adds edge space before the first item, spacing after every item except the last, and a large
     * trailing space after the last item. Start and end are mirrored for right to left layouts.
     */
    class ServiceItemSpacing(resources: Resources) : RecyclerView.ItemDecoration() {
        private val spacing = resources.getDimensionPixelOffset(R.dimen.size_S)
        private val edge = resources.getDimensionPixelOffset(R.dimen.size_L)
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.K(view)
            // Views with no position yet get no offsets.
            if (position == RecyclerView.NO_POSITION) return
            val count = state.b()
            val start = if (position == 0) edge else 0
            // Example with count 3: position 0 gets start = edge and end = spacing, position 1
            // gets 0 and spacing, and position 2 gets end = parent.width - view.width - edge, so
            // with a width of 1080, an item of 300 and an edge of 48 the end is 732.
            val end = if (position < count - 1) spacing else {
                // The last item gets enough end space to be scrolled up to the start edge.
                if (count > 0 && position == count - 1) {
                    // The view is measured and laid out here because its width may still be zero
                    // when offsets are asked for, and the end space depends on it.
                    view.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            parent.width,
                            0
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            parent.height,
                            0
                        )
                    )
                    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
                    parent.width - view.width - edge
                } else {
                    0
                }
            }
            // outRect is in screen left and right terms, so in right to left layouts the start
            // space goes on the right.
            if (parent.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                outRect.left = start
                outRect.right = end
            } else {
                outRect.left = end
                outRect.right = start
            }
        }
    }

    class ServiceScrollSnapListener : RecyclerView.OnScrollListener() {

        /**
         * Sum of horizontal scroll since the last idle state; its sign gives the direction of the
         * finished gesture.
         */
        private var scrolled = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrolled += dx
        }

        // When scrolling stops, snaps to the first child that is visible past a threshold that depends on the scroll direction.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            // True when the content moved back toward the start: a negative sum in left to right
            // layouts and a positive sum in right to left ones.
            val left = (if (recyclerView.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                scrolled < 0
            } else {
                scrolled > 0
            })
            val manager = recyclerView.layoutManager as LinearLayoutManager
            val location = IntArray(2)
            var target = 0
            for (index in 0 until recyclerView.childCount) {
                val view = manager.getChildAt(index)!!
                // The share of a child's width that must still be on screen depends on direction:
                // 75% when moving toward the start, 25% otherwise. With width 300 and left false
                // the margin is 75, so a child at x = -100 is skipped (-25) and the next one
                // becomes the target.
                val margin = (view.width * if (left) 0.75f else 0.25f).toInt()
                view.getLocationInWindow(location)
                // In right to left layouts the x position is mirrored so the same check measures
                // from the start edge.
                if (recyclerView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    location[0] = recyclerView.width - location[0] - view.width
                }
                if (location[0] + margin > 0) {
                    // The child index in the loop is turned into a list position by adding it to
                    // the position of the first attached child.
                    target = recyclerView.getChildAdapterPosition(manager.getChildAt(0)!!) + index
                    break
                }
            }
            // If no child passes the check, target stays 0 and the list scrolls back to the first
            // item; the sum is then reset for the next gesture.
            manager.startSmoothScroll(ServiceSmoothScroller(recyclerView).also { it.targetPosition = target })
            scrolled = 0
        }
    }

    class ServiceTouchSnapListener(private val rv: RecyclerView) :
        RecyclerView.OnItemTouchListener {

        /**
         * Built on ServiceGestureListener; a tap is acted on only when the detector returns true
         * for the event.
         */
        private val detector = GestureDetector(rv.context, ServiceGestureListener())

        override fun onTouchEvent(rv: RecyclerView, motionEvent: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        /**
         * Always returns false, so the RecyclerView and its items keep handling every touch and
         * this listener only starts a snap next to them.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            val view = rv.findChildViewUnder(e.x, e.y)
            if (view != null && detector.onTouchEvent(e)) {
                // The tapped child's value from K is used as the smooth scroll target.
                val index = rv.K(view)
                (this@ServiceTouchSnapListener.rv.layoutManager as LinearLayoutManager).startSmoothScroll(
                    ServiceSmoothScroller(
                        this@ServiceTouchSnapListener.rv
                    ).also { it.targetPosition = index })
            }
            return false
        }
    }

    /**
     * Snaps the service list to a target position, shifted by the edge offset so a snapped item
     * lines up with the spacing that ServiceItemSpacing puts before the first item.
     */
    class ServiceSmoothScroller(
        serviceTypeList: RecyclerView
    ) : LinearSmoothScroller(serviceTypeList.context) {

        private val list = serviceTypeList
        private val edgeOffset = serviceTypeList.context.resources.getDimensionPixelOffset(R.dimen.size_L)

        override fun h(view: View?, snapPreference: Int): Int {
            // No shift is added when the view is null or K gives 0 for it; otherwise size_L is
            // added in left to right layouts and subtracted in right to left ones.
            val top = view == null || list.K(view) == 0
            val left = list.layoutDirection == View.LAYOUT_DIRECTION_LTR
            return super.h(view, snapPreference) + when {
                top -> 0
                left -> edgeOffset
                else -> -edgeOffset
            }
        }

        override fun l(
        ): Int {
            // Returns -1 in left to right layouts and 1 in right to left ones.
            return if (list.layoutDirection == View.LAYOUT_DIRECTION_LTR) -1 else 1
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            // Gives milliseconds per pixel: at 480 dpi this is about 0.21 ms, so 1000 pixels take
            // about 208 ms.
            return 100f / displayMetrics!!.densityDpi
        }

        /**
         * A zero result stays zero, and any other result is raised to at least 150; for example 40
         * becomes 150 and 300 stays 300.
         */
        override fun j(dx: Int): Int {
            return super.j(dx).takeIf { it != 0 }?.coerceAtLeast(
                150
            ) ?: 0
        }
    }

    class ServiceItemViewHolder(view: View) : RecyclerView.ViewHolder(view), OrderSummaryView.ServiceItemView {

        /**
         * Must be declared before selectionView, because Kotlin initializes properties in order
         * and selectionView's init block reads this drawable.
         */
        private val itemBackground: Drawable = view.context.run {
            val radius = resources.getDimension(R.dimen.button_corner_radius)
            val radii = FloatArray(8) { radius }
            // One dp in pixels, used to inset the fill inside the outline.
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).toInt()
            val base = GradientDrawables.create(0).apply {
                setColor(ContextCompat.getColor(this@run, R.color.technical_6))
                cornerRadii = radii
            }
            val builder: StateDrawableBuilder<Drawable, StateListDrawable> = StateListDrawableBuilder()
            // The plain rounded fill, in the technical_6 colour, is used when the item is not
            // selected.
            builder.addState(base, selected = false)
            val inset = LayerDrawable(arrayOf<Drawable>(base)).apply {
                setLayerInset(0, padding, padding, padding, padding)
            }
            val state = GradientDrawables.create(0).apply {
                setStroke(
                    resources.getDimensionPixelSize(R.dimen.contour_size_S),
                    ThemeProvider.from(this@run).contourPalette().color(2)
                )
                cornerRadii = radii
            }
            // The other state, added without a selected argument, draws the fill inset by one dp
            // with a rounded contour stroke on top of it.
            builder.addState(LayerDrawable(arrayOf<Drawable>(inset, state)))
            (builder.build() as StateListDrawable).apply {
                // Leaving a state fades out over 200 ms while the new state shows at once, so
                // deselecting fades and selecting is immediate.
                setExitFadeDuration(200)
                setEnterFadeDuration(0)
            }
        }

        private val selectionView =
            object :
                DemoView<View>(view, R.id.service_item_container) {
                init {
                    target.background = itemBackground
                }

                // Selection visibility is shown as the container's selected state, which picks the
                // outlined background, instead of by hiding the view.
                override fun setVisible(visible: Boolean) {
                    target.isSelected = visible
                }
            }

        override fun selection(): DemoPresenter = selectionView

        override fun name() = nameView

        override fun cost() = costView

        override fun image() = imageView

        override fun discount() = discountView

        override fun costProgress() = costProgressView

        /**
         * These lookups use the non-null assertion, so the item layout must contain the name and
         * cost views or creating the holder throws.
         */
        private val nameView = view.findViewById<TextView>(R.id.service_item_name)!!.run {
            TextViewAdapter(this)
        }
        private val costView = view.findViewById<TextView>(R.id.service_item_cost)!!.run {
            TextViewAdapter(this)
        }
        private val costProgressView = view.findViewById<ProgressPlaceholder>(R.id.service_item_cost_progress)
            .run {
                ServiceCostPresenter(this)
            }
        private val imageView =
            ImageViewAdapter<ImageView>(view.findViewById(R.id.service_item_image))
        /**
         * The discount label gets a solid background in the theme's discount colour before it is
         * wrapped.
         */
        private val discountView = view.run {
            findViewById<TextView>(R.id.serivce_item_discount).run {
                setBackgroundColor(ThemeProvider.from(context).discountPalette().color(2))
                TextViewAdapter(this)
            }
        }
    }

    companion object {
        // Selects the alternative points layout and enables the pickup/destination divider handling.
        @JvmField
        var experimentEnabled = false
    }
}
