/*
 * Drives the trip information bottom sheet. It binds the driver, tips, add-card and destination
 * sections, tracks the sheet through BottomSheetBehavior, and keeps a full-screen fade view and
 * the peek height in step with what is visible. Construction wires every listener: waitForLayout
 * on each section container, a layout-change listener on the root and a sheet callback on the
 * behavior. The fade then starts fully transparent. setPeekEnabled and other callers rely on
 * updatePeekHeight to recompute the peek, while setVisible defers its work to posted show or hide
 * actions.
 */
package app.customer.ui

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.deferred.DeferredComponentInitializer
import app.handlers.FadeViewClickHandler
import app.listeners.LayoutChangeAction
import app.sheet.SheetCallback
import app.ui.binding.ViewBinder
import app.views.ViewClicks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.itsmyride.passenger.R
import kotlin.jvm.internal.Ref

class TripInfoSheetView(
    activity: Activity,
    val bottomSheetPeekHeightHelper: NavigationBarHeight,
    val fadeView: View
) : ViewBinder(activity, R.id.trip_info_container) {

    companion object {
        @JvmStatic
        fun waitForLayout(vg: ViewGroup, callback: Function1<ViewGroup, Unit>) {
            // Ref.IntRef is a mutable Int box, so the listener can read and change this value
            // between layout passes. It starts at Int.MIN_VALUE.
            val lastValue = Ref.IntRef()
            lastValue.element = Int.MIN_VALUE
            vg.viewTreeObserver.addOnGlobalLayoutListener(
                LayoutWaiter(
                    vg,
                    lastValue,
                    callback
                )
            )
        }
    }

    val tripStatusView = view.findViewById<View>(R.id.trip_info_status_container)!!

    val arrowView = view.findViewById<ImageView>(R.id.trip_info_arrow)
    val sheetBehavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(view)

    /**
     * These two views are looked up in the whole activity rather than under the sheet, and they
     * are not null-asserted.
     */
    val contactsContainer = activity.findViewById<ViewGroup>(R.id.trip_contacts_on_map)
    val myLocationView = activity.findViewById<View>(R.id.trip_info_my_location)
    val tipsAndDestinationDivider = view.findViewById<View>(R.id.trip_info_divider_tips_and_destination)!!
    val driverInfo: DriverInfoViewHolder
    val tipsInfo: TripInfoTipsViewHolder
    val addCard: AddCardViewHolder
    val destination: TripDestinationViewHolder
    /** The sheet's root view (its operations list is found under it). */
    val root: View get() = view

    val deferredComponent: Lazy<*>
    val hideAction: WaitAction
    val showAction: WaitAction
    val swipeUpDrawable: Drawable
    val swipeDownDrawable: Drawable

    init {
        val driverInfoContainerView = view.findViewById<ViewGroup>(R.id.trip_info_driver_container)!!
        val tipsInfoContainerView = view.findViewById<ViewGroup>(R.id.trip_info_tips_info_container)!!
        val addCardContainerView = view.findViewById<ViewGroup>(R.id.trip_info_add_card_container)!!
        val destinationContainerView = view.findViewById<ViewGroup>(R.id.trip_info_destination_container)!!

        driverInfo = DriverInfoViewHolder(driverInfoContainerView)
        tipsInfo = TripInfoTipsViewHolder(tipsInfoContainerView)
        addCard = AddCardViewHolder(addCardContainerView)
        destination = TripDestinationViewHolder(destinationContainerView)
        // LazyThreadSafetyMode.NONE adds no synchronization, so this value must only be read from
        // one thread.
        deferredComponent = lazy(LazyThreadSafetyMode.NONE, DeferredComponentInitializer(14, this, activity))
        hideAction = WaitAction(this, 0)
        showAction = WaitAction(this, 1)
        swipeUpDrawable = activity.getDrawable(R.drawable.ic_swipe_up)!!
        swipeDownDrawable = activity.getDrawable(R.drawable.ic_swipe_down)!!
        waitForLayout(driverInfoContainerView, ContainerLayoutCallback(this, 0))
        waitForLayout(tipsInfoContainerView, ContainerLayoutCallback(this, 1))
        waitForLayout(addCardContainerView, ContainerLayoutCallback(this, 2))
        waitForLayout(destinationContainerView, ContainerLayoutCallback(this, 3))

        view.addOnLayoutChangeListener(LayoutChangeAction(this, 3))

        sheetBehavior.run {
            addBottomSheetCallback(SheetCallback(this@TripInfoSheetView, 1))
        }

        ViewClicks.setOnClick(fadeView, FadeViewClickHandler(this, 28))
        // Starting at 0 leaves the fade invisible and unclickable until setFadeAlpha gets a
        // positive value.
        setFadeAlpha(0f)
    }

    // Dims the fade background with the sheet offset; it only takes clicks while shown.
    fun setFadeAlpha(alpha: Float) {
        // Alpha is scaled onto the drawable's 0 to 255 range with 92 as the ceiling. For example,
        // 0.5 gives (92 * 0.5).toInt() = 46.
        fadeView.background?.alpha = (92 * alpha).toInt()
        fadeView.isClickable = alpha > 0f
    }

    // Without peeking the sheet hides; with peeking a hidden sheet collapses.
    fun setPeekEnabled(peekEnabled: Boolean) {
        sheetBehavior.run {
            isHideable = !peekEnabled
            if (peekEnabled) {
                if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    state = BottomSheetBehavior.STATE_COLLAPSED
                }
            } else {
                state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
        updatePeekHeight()
    }

    override fun setVisible(visible: Boolean) {
        super.setVisible(visible)
        // Removing both pending actions first leaves only the latest request queued when
        // visibility toggles quickly. Posting runs that action later on the view's message queue,
        // not inside this call.
        view.removeCallbacks(hideAction)
        view.removeCallbacks(showAction)
        view.post(
                if (visible)
                    showAction
                else
                    hideAction)
    }

    fun updatePeekHeight() {
        tipsAndDestinationDivider.setVisibility(
                if (tipsInfo.view.visibility == View.VISIBLE && destination.view.visibility == View.VISIBLE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        )
        // The peek is the status row's height plus its bottom margin plus the inset from
        // bottomSheetPeekHeightHelper. For example, a 120px row with an 8px margin and a 48px
        // inset gives 176. A hidden status row contributes 0, and a hidden sheet gets a peek of 0
        // whatever the inset.
        val tmpHeight = if (
                tripStatusView.visibility == View.VISIBLE &&
                view.visibility == View.VISIBLE
        ) {
            tripStatusView.height + ((tripStatusView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        } else {
            0
        }
        sheetBehavior.peekHeight = (
                tmpHeight +
                bottomSheetPeekHeightHelper.getBottomInset(view.resources)
        ).takeIf {
            view.visibility == View.VISIBLE
        } ?: 0
    }
}
