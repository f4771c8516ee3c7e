/*
 * Holds the views of one service row in an order list: a container, name, current and
 * struck-through cost, cost image, progress overlay, service image and discount badge. Every
 * binding is looked up in the row's item view when the holder is constructed, and several are
 * styled once in apply blocks: the container gets a fading selector background, the old cost is
 * drawn struck through, and the discount label gets a rounded accent background.
 */
package app.customer.ui

import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.itsmyride.passenger.R
import drawables.Backgrounds
import app.order4.OrderItemComponent
import recycler.BaseViewHolder
import app.sidemenu.SideMenuTextColorStyler
import app.ui.binding.TextViewBinder as StyledTextBinder
import app.theme.MetricsFactory as ThemeManager
import app.ui.binding.ImageWidget
import app.ui.binding.TextViewBinder

class ServiceItemViewHolder(itemView: View) : BaseViewHolder(itemView), OrderItemComponent {
    val itemContainerView: PlaceholderVisibilityView =
        PlaceholderVisibilityView(itemView, R.id.service_item_container, 1).apply {
            val selector = Backgrounds.createItemBackground(itemView.context)
            // With no enter fade and a 200 ms exit fade, the drawable of a new state appears at
            // once while the one it replaces fades out.
            selector.setExitFadeDuration(200)
            selector.setEnterFadeDuration(0)
            view.background = selector
        }
    val nameView: TextViewBinder = TextViewBinder(itemView, R.id.service_item_name, 0)
    val costView: SideMenuTextColorStyler = SideMenuTextColorStyler(itemView, R.id.service_item_cost, 5)
    val costStrikethroughView: StyledTextBinder =
        StyledTextBinder(itemView, R.id.service_item_cost_strikethrough, 2).apply {
            val label = view as TextView
            // OR-ing keeps the label's existing paint flags and adds strike-through.
            label.paintFlags = label.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    val costImageView: ImageWidget = ImageWidget(itemView, R.id.service_item_cost_image)
    val overlayView: PlaceholderVisibilityView =
        PlaceholderVisibilityView(itemView, R.id.service_item_cost_progress, 0)
    val imageView: ImageWidget = ImageWidget(itemView, R.id.service_item_image)
    val discountView: StyledTextBinder =
        StyledTextBinder(itemView, R.id.service_item_discount, 1).apply {
            val label: View = view as TextView
            val context = label.context
            val drawable = GradientDrawable()
            drawable.setShape(GradientDrawable.RECTANGLE)
            // The badge's fill is the theme's accent fill colour for this context.
            drawable.setColor(ThemeManager.instance.get(context).accent.fillColor)
            val topStartRadius = context.resources.getDimension(R.dimen.button_corner_radius)
            val topEndRadius = context.resources.getDimension(R.dimen.button_corner_radius)
            val bottomEndRadius = context.resources.getDimension(R.dimen.button_corner_radius)
            // The bottom-start corner stays square; corners are mirrored for right-to-left layouts
            val cornerRadii =
                if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)
                    // The radii array holds x/y pairs in the order top-left, top-right,
                    // bottom-right, bottom-left. In right-to-left layouts the start side is on the
                    // right, so top-start moves to top-right and the square corner lands at
                    // bottom-right, which puts the zeros at positions 4 and 5 here and at 6 and 7
                    // below.
                    floatArrayOf(
                        topEndRadius, topEndRadius, topStartRadius, topStartRadius,
                        0f, 0f, bottomEndRadius, bottomEndRadius
                    )
                else
                    floatArrayOf(
                        topStartRadius, topStartRadius, topEndRadius, topEndRadius,
                        bottomEndRadius, bottomEndRadius, 0f, 0f
                    )
            drawable.setCornerRadii(cornerRadii)
            label.background = drawable
        }
}
