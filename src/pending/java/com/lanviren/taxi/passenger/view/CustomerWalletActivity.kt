/*
 * Builds a wallet screen with a horizontal row of wallet cards above a vertical list of actions,
 * and hands each part to the presenter layer through the WalletView getters. The list and title
 * wrappers are built lazily, on first getter call, rather than when the activity is constructed.
 * The nested holders bind per-item views and give the buttons and the add-new card rounded
 * backgrounds whose radius is cached in Drawables.cornerRadius. When the wallet row stops
 * scrolling, SnapScrollListener picks an item and CenterSmoothScroller animates it to the leading
 * edge for the layout direction.
 */
package com.lanviren.taxi.passenger.view

import actions.ActionItemType
import se.ButtonView
import widget.ImageViewAdapter
import widget.TextViewAdapter
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.itsmyride.passenger.R
import core.Screen.ScreenComponent
import decorations.SpaceItemDecoration
import decorations.DividerDecoration
import dividers.DividerStyle
import drawables.Drawables
import items.WalletNewItemView
import listview.ChatListView
import mvp.MvpActivity
import recycler.LayoutItemAdapter
import recycler.TypedItemAdapter
import vh.ScreenAction
import vh.ScreenState
import sources.ButtonSource
import vc.ChatListSource
import sources.ChatTitleSource
import sources.ImageSource
import states.StateListBuilder
import theme.ColorStateListBuilder
import app.theme.MetricsFactory as ThemeProvider
import util.ActivityUtils
import wallet.WalletView
import wallet.WalletView.WalletActionView
import wallet.WalletView.WalletItemView
import wallet.WalletView.WalletType
import wrappers.ChatViewWrapper
import kotlin.math.max

class CustomerWalletActivity : MvpActivity<ScreenState, ScreenAction, ScreenComponent<*>>(), WalletView {
    private val titleView: Lazy<ChatTitleSource> = lazy { TextViewAdapter<TextView>(this, R.id.wallet_title) }

    override fun getTitleView(): ChatTitleSource = titleView.value

    /**
     * The horizontal manager lays cards out in a row, and TypedItemAdapter receives every
     * WalletType value so that WalletTypeFactory can supply a holder for each type. The start
     * padding uses size_L, the same dimension CenterSmoothScroller reads as edgeOffset when it
     * places snapped items.
     */
    private val walletListView: Lazy<ChatListSource<ChatViewWrapper<WalletNewItemView, WalletType>>> = lazy {
        val wrapper = TypedItemAdapter(WalletType.values(), WalletTypeFactory(this@CustomerWalletActivity))
        val layoutManager = LinearLayoutManager(this@CustomerWalletActivity, LinearLayoutManager.HORIZONTAL, false)
        val itemDecoration = SpaceItemDecoration(resources, R.dimen.size_S, R.dimen.size_L)
        val view = ChatListView(this@CustomerWalletActivity, R.id.wallet_wallet_list, wrapper, layoutManager, false, itemDecoration)
        view.paddingStart = resources.getDimensionPixelOffset(R.dimen.size_L)
        view
    }

    override fun getWalletListView(): ChatListSource<ChatViewWrapper<WalletNewItemView, WalletType>> = walletListView.value

    /**
     * Holder for an existing wallet card. All sub-view adapters are created once in the
     * constructor, so each bind reuses them instead of looking the views up again. The status
     * label is private and is reached through status() rather than through a property.
     */
    class WalletItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView), WalletItemView {
        override val merchantView: ChatTitleSource = TextViewAdapter<TextView>(itemView, R.id.wallet_item_merchant)
        override val statusIconView: ImageSource = ImageViewAdapter<ImageView>(itemView, R.id.wallet_item_status_icon)
        private val statusView: ChatTitleSource = TextViewAdapter<TextView>(itemView, R.id.wallet_item_status)
        override val balanceView: ChatTitleSource = TextViewAdapter<TextView>(itemView, R.id.wallet_item_balance)
        override val topUpButton: ButtonSource = IconTextButton(itemView, R.id.wallet_item_top_up, R.id.wallet_item_top_up_icon, R.id.wallet_item_top_up_text)
        override val transferButton: ButtonSource = IconTextButton(itemView, R.id.wallet_item_transfer, R.id.wallet_item_transfer_icon, R.id.wallet_item_transfer_text)
        override val shareButton: ButtonSource = IconTextButton(itemView, R.id.wallet_item_share, R.id.wallet_item_share_icon, R.id.wallet_item_share_text)

        override fun status(): ChatTitleSource = statusView
    }

    /**
     * Holder for the add-new card: it exposes no bindable fields and only styles its own
     * background.
     */
    class NewItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView), WalletNewItemView {
        init {
            // Both views are required by the layout; a missing one fails here
            val iconView: View = itemView.findViewById(R.id.wallet_new_item_icon)
            val textView: View = itemView.findViewById(R.id.wallet_new_item_text)
            val context = itemView.context
            val theme = ThemeProvider.from(context)
            val drawable = PaintDrawable()
            // RoundRectShape expects eight values, an x and a y radius for each of the four
            // corners, and all of them get the same radius. Only a run that finds
            // Drawables.cornerRadius empty resolves the dimension; that value is then stored and
            // reused on later iterations and by later holders.
            val radii = FloatArray(8)
            for (index in 0 until 8) {
                val cached = Drawables.cornerRadius
                val radius: Float
                if (cached == null) {
                    radius = context.resources.getDimension(R.dimen.card_corner_radius)
                    Drawables.cornerRadius = radius
                } else {
                    radius = cached
                }
                radii[index] = radius
            }
            drawable.shape = RoundRectShape(radii, null, null)
            // The fill is a linear gradient from accent palette color 6 to color 5. It is supplied
            // through a shader factory, so the shader is rebuilt whenever the drawable's bounds
            // change.
            drawable.shaderFactory = Drawables.LinearShaderFactory(intArrayOf(theme.accentPalette.color(6), theme.accentPalette.color(5)))
            itemView.background = drawable
        }
    }

    /**
     * Vertical action list that uses one shared row layout. Rows are separated by dividers in
     * accent palette color 5, the same color that ends the add-new card's gradient.
     */
    private val actionListView: Lazy<ChatListSource<ChatViewWrapper<WalletActionView, ActionItemType>>> = lazy {
        val wrapper = LayoutItemAdapter(R.layout.wallet_action_item, ActionItemHolderFactory)
        val layoutManager = LinearLayoutManager(this@CustomerWalletActivity, LinearLayoutManager.VERTICAL, false)
        val dividerColor = ThemeProvider.from(this@CustomerWalletActivity).accentPalette.color(5)
        val spaceDecoration = DividerDecoration(this@CustomerWalletActivity, R.dimen.contour_size_XS, R.dimen.size_M, dividerColor, DividerStyle.STANDARD)
        ChatListView(this@CustomerWalletActivity, R.id.wallet_action_list, wrapper, layoutManager, false, spaceDecoration)
    }

    override fun getActionListView(): ChatListSource<ChatViewWrapper<WalletActionView, ActionItemType>> = actionListView.value

    class ActionItemHolder(view: View) : RecyclerView.ViewHolder(view), WalletActionView {
        override val iconView: ImageSource = ImageViewAdapter<ImageView>(view, R.id.action_item_icon)
        override val mainTextView: ChatTitleSource = TextViewAdapter<TextView>(view, R.id.action_item_main_text)
        override val secondaryTextView: ChatTitleSource = TextViewAdapter<TextView>(view, R.id.action_item_secondary_text)
    }

    /**
     * Button made of a container holding an icon and a label. The container id goes to ButtonView,
     * while the icon and the label are found inside the same parent view. Both must exist, because
     * the findViewById results are stored in non-null fields.
     */
    class IconTextButton(view: View, @IdRes containerId: Int, @IdRes iconId: Int, @IdRes textId: Int) : ButtonView<View>(view, containerId) {
        val iconView: ImageView = view.findViewById(iconId)
        val textView: TextView = view.findViewById(textId)

        init {
            val context = view.context
            val drawable = GradientDrawable()
            drawable.setShape(GradientDrawable.RECTANGLE)
            drawable.setColor(ThemeProvider.from(context).palette().color(2))
            // Same eight-radius loop as in NewItemHolder, reading and filling the shared
            // Drawables.cornerRadius cache, so both backgrounds end up with one radius.
            val radii = FloatArray(8)
            for (index in 0 until 8) {
                val cached = Drawables.cornerRadius
                val radius: Float
                if (cached == null) {
                    radius = context.resources.getDimension(R.dimen.card_corner_radius)
                    Drawables.cornerRadius = radius
                } else {
                    radius = cached
                }
                radii[index] = radius
            }
            drawable.setCornerRadii(radii)
            view.background = drawable

            // Each tint list is built from two entries: the first is added with a false flag and
            // the second without. The icon pairs palette color 1 with palette color 4, and the
            // label pairs palette color 1 with the theme's text color.
            val iconTint: StateListBuilder<Int, ColorStateList> = ColorStateListBuilder()
            iconTint.add(ThemeProvider.from(view.context).palette().color(1), false)
            iconTint.add(ThemeProvider.from(view.context).palette().color(4))
            ImageViewCompat.setImageTintList(iconView, iconTint.build())

            val textTint: StateListBuilder<Int, ColorStateList> = ColorStateListBuilder()
            textTint.add(ThemeProvider.from(view.context).palette().color(1), false)
            textTint.add(ThemeProvider.from(view.context).textColor())
            textView.setTextColor(textTint.build())
        }

        /**
         * Only the label text changes; the icon and the tints set in init are left as they are. A
         * null value shows an empty label.
         */
        override fun setValue(value: String?) {
            textView.text = value
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setContentView(this, R.layout.wallet)

        // The listener is attached straight to the RecyclerView, not through walletListView, so it
        // works whether or not the lazy list has been created yet. The non-null assertion throws
        // if the layout has no wallet list.
        findViewById<RecyclerView>(R.id.wallet_wallet_list)!!.addOnScrollListener(SnapScrollListener())
    }

    // Snaps the horizontal wallet list to an item once scrolling stops
    class SnapScrollListener : RecyclerView.OnScrollListener() {

        /**
         * Running sum of horizontal scroll deltas since the last snap. Its sign decides how much
         * of an item must be visible for that item to be picked. The snap's own smooth scroll also
         * adds to it and ends in another idle state, which runs the selection again.
         */
        var pendingDx = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            pendingDx += dx
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val isLtr = recyclerView.layoutDirection == View.LAYOUT_DIRECTION_LTR
                // In LTR a negative total, and in RTL a positive one, makes scrollToNext true,
                // which sets the visibility threshold to 75% of an item's width; otherwise it is
                // 25%.
                val scrollToNext = if (isLtr) pendingDx < 0 else pendingDx > 0
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                // Stays at adapter position 0 when there are no children or when no child passes
                // the test.
                var suggestedIndex = 0
                val location = IntArray(2)

                for (position in 0 until recyclerView.childCount) {
                    val itemView = layoutManager.getChildAt(position)!!
                    // An item is chosen when its leading edge plus this offset lies past x = 0.
                    // Example: width 400, leading edge at -250. With 0.25 the sum is -250 + 100 =
                    // -150, so the item is skipped; with 0.75 it is -250 + 300 = 50, so it is
                    // chosen. So 0.75 picks an item once more than a quarter of it shows, and 0.25
                    // only once more than three quarters shows.
                    val offset = (itemView.width * (if (scrollToNext) 0.75F else 0.25f)).toInt()

                    itemView.getLocationInWindow(location)
                    // getLocationInWindow gives the left edge in window coordinates. In RTL that
                    // edge is mirrored against the list width, so location[0] is measured from the
                    // right and the same test serves both directions.
                    if (recyclerView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        location[0] = recyclerView.width - (location[0] + itemView.width)
                    }

                    val endVisibleX = location[0] + offset
                    if (endVisibleX > 0) {
                        val firstView = layoutManager.getChildAt(0)!!
                        // Treats the children as consecutive adapter positions starting at the
                        // first child. For example, a first child at position 3 and loop index 1
                        // give position 4.
                        suggestedIndex = recyclerView.getChildAdapterPosition(firstView) + position
                        break;
                    }
                }

                val smoothScroller = CenterSmoothScroller(recyclerView)
                smoothScroller.targetPosition = suggestedIndex
                layoutManager.startSmoothScroll(smoothScroller)
                pendingDx = 0
            }
        }
    }

    /**
     * Smooth scroller used for snapping. It moves the target to the leading edge, shifts every
     * item except position 0 by edgeOffset, and sets its own speed and a minimum deceleration
     * time.
     */
    class CenterSmoothScroller(val recyclerView: RecyclerView) : LinearSmoothScroller(recyclerView.context) {
        companion object {
            const val MILLISECONDS_PER_INCH = 100F
            const val MIN_DECELERATION_TIME = 150
            const val DEFAULT_INDEX = 0
        }

        val edgeOffset: Int = recyclerView.context.resources.getDimensionPixelOffset(R.dimen.size_L)

        override fun calculateTimeForDeceleration(dx: Int): Int {
            val medium = super.calculateTimeForDeceleration(dx)
            // Zero means there is no distance left and is passed through unchanged. Any other time
            // is raised to at least 150 ms, so 40 becomes 150 while 300 stays 300.
            if (medium == 0) return 0

            return max(MIN_DECELERATION_TIME, medium)
        }

        override fun calculateDxToMakeVisible(view: View?, snapPreference: Int): Int {
            // A null view or adapter position 0 gets no extra shift and rests at the default snap
            // place. Every other item is moved edgeOffset further: positive in LTR, negative in
            // RTL.
            val isFirstItem = view == null || recyclerView.getChildAdapterPosition(view) == DEFAULT_INDEX
            val isLtr = recyclerView.layoutDirection == View.LAYOUT_DIRECTION_LTR

            val defaultOffset = super.calculateDxToMakeVisible(view, snapPreference)

            val directionOffset = when {
                isFirstItem -> 0
                isLtr -> edgeOffset
                else -> -edgeOffset
            }

            return defaultOffset + directionOffset
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            // Milliseconds per pixel. At densityDpi 400 this is 100 / 400 = 0.25, so a 1000 px
            // linear move takes 250 ms. The null assertion throws if no metrics are passed.
            return MILLISECONDS_PER_INCH / displayMetrics!!.densityDpi
        }

        override fun getHorizontalSnapPreference(): Int {
            // LTR snaps to the left edge and RTL to the right edge, so in both directions the item
            // lands on the leading side.
            return if (recyclerView.layoutDirection == View.LAYOUT_DIRECTION_LTR)
                SNAP_TO_START
            else
                SNAP_TO_END
        }
    }

}
