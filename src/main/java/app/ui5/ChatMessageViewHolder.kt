/*
 * Styles a chat bubble once, when the holder is created. The view type and flag decide the side it
 * aligns to. The view type and the night-mode bit of the current configuration pick the text, time
 * and background colours from the theme palettes. The bubble is a GradientDrawable whose corner
 * radii depend on the side, with a size_L margin on the opposite side. Message and time text are
 * set later through messageTextHolder and timeTextHolder.
 */
package app.ui5

import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import chat.ChatEntryView
import app.theme.MetricsFactory
import app.ui.binding.TextViewBinder
import com.itsmyride.passenger.R
import recycler.BaseViewHolder as x0_2

internal class ChatMessageViewHolder(itemView: View, viewType: Int, flag: Int) :
    x0_2(itemView),
    ChatEntryView {

    val messageTextHolder: TextViewBinder
    val timeTextHolder: TextViewBinder

    init {
        val messageTextView: TextView = itemView.findViewById<TextView>(R.id.chat_message_item_text)!!
        val timeTextView: TextView = itemView.findViewById<TextView>(R.id.chat_message_item_time)!!

        messageTextHolder = TextViewBinder(messageTextView)
        timeTextHolder = TextViewBinder(timeTextView)

        val context = itemView.context
        val isMessage = viewType == 1
        // This is true when exactly one of these holds: viewType is 1, or flag is nonzero. For
        // example, viewType 1 with flag 0 gives false and aligns right, while viewType 2 with flag
        // 0 gives true and aligns left.
        val isAccentMessage = isMessage xor (flag == 0)
        val textParams = messageTextView.layoutParams as LinearLayout.LayoutParams
        // The cast requires the text view's parent to be a LinearLayout. The same gravity is later
        // applied to the bubble's FrameLayout params so text and bubble line up.
        textParams.gravity = if (isAccentMessage) Gravity.LEFT else Gravity.RIGHT
        val themePacks = MetricsFactory.themePacks
        val pack = themePacks.getTheme(context).palette
        // Night mode is uiMode masked with UI_MODE_NIGHT_MASK. Any value other than
        // UI_MODE_NIGHT_YES, including undefined, takes the day colour, slot 1.
        val messageColor = if (isMessage) {
            when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> pack.getColorAt(2)
                else -> pack.getColorAt(1)
            }
        } else {
            when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> pack.getColorAt(8)
                else -> pack.getColorAt(1)
            }
        }
        messageTextView.setTextColor(messageColor)

        val timeTheme = themePacks.getTheme(context)
        val timePack = timeTheme.palette
        // In day mode, a viewType-1 time label draws from secondaryPalette instead of palette.
        val accentColor = if (isMessage) {
            when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> timePack.getColorAt(5)
                else -> timeTheme.secondaryPalette().getColorAt(3)
            }
        } else {
            // Other view types use palette slot 5 for the time in both modes.
            timePack.getColorAt(5)
        }
        timeTextView.setTextColor(accentColor)

        val linearLayout = itemView.findViewById<LinearLayout>(R.id.chat_message_background)!!
        var params = linearLayout.layoutParams as FrameLayout.LayoutParams
        params.gravity = if (isAccentMessage) Gravity.LEFT else Gravity.RIGHT
        val backgroundTheme = themePacks.getTheme(context)
        val backgroundPack = backgroundTheme.palette
        // viewType 1 uses palette slot 7 at night and secondaryPalette slot 5 by day; other types
        // use slot 3 at night and slot 7 by day.
        val backgroundColor = if (isMessage) {
            when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> backgroundPack.getColorAt(7)
                else -> backgroundTheme.secondaryPalette().getColorAt(5)
            }
        } else {
            when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> backgroundPack.getColorAt(3)
                else -> backgroundPack.getColorAt(7)
            }
        }

        val bubbleDrawable = GradientDrawable()
        bubbleDrawable.shape = GradientDrawable.RECTANGLE
        bubbleDrawable.setColor(backgroundColor)

        val radius = context.resources.getDimension(R.dimen.button_corner_radius)
        // The top corner on the side the bubble is aligned to stays square
        bubbleDrawable.cornerRadii = FloatArray(8) {
            // cornerRadii holds x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left. Indices 0..1 set top-left, 2..3 top-right, and the last four keep both
            // bottom corners rounded.
            when (it) {
                in 0..1 -> if (isAccentMessage) 0f else radius
                in 2..3 -> if (isAccentMessage) radius else 0f
                in 4..5 -> radius
                else -> radius
            }
        }
        linearLayout.setBackground(bubbleDrawable)
        params = linearLayout.layoutParams as FrameLayout.LayoutParams
        // The margin goes on the side opposite the alignment: left-aligned bubbles get a size_L
        // right margin and right-aligned ones a size_L left margin. Assigning params back through
        // layoutParams applies the margins and gravity.
        params.rightMargin =
            if (isAccentMessage) itemView.resources.getDimensionPixelOffset(R.dimen.size_L) else 0
        params.leftMargin =
            if (isAccentMessage) 0 else itemView.resources.getDimensionPixelOffset(R.dimen.size_L)
        linearLayout.layoutParams = params
    }
}
