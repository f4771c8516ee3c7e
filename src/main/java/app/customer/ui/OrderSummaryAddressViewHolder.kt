/*
 * Binds one pair of address lines on the order summary screen, in one of two modes fixed by the
 * constructor used. The one-argument constructor binds the stop lines inside
 * R.id.order_summary_stops and keeps the stops divider as its anchor; the two-argument one wraps
 * the given view, binds the destination lines and keeps the activity as anchor. A line is shown
 * for non-null text and hidden for null. Visibility changes also reach the anchor: either the
 * divider follows, or the activity's callback holder learns whether the destination point is
 * visible.
 */
package app.customer.ui

import addresses.AddressLinesView
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerOrderSummaryActivity
import app.ui.binding.TextWidget

class OrderSummaryAddressViewHolder : TextWidget, AddressLinesView {
    // 0 for the destination lines, 1 for the stop lines
    val mode: Int
    val firstLine: TextView
    val secondLine: TextView

    // The activity for the destination lines, the divider view for the stop lines
    val anchor: KeyEvent.Callback?

    constructor(activity: CustomerOrderSummaryActivity) : super(activity, R.id.order_summary_stops) {
        mode = 1
        // The !! makes construction throw if either line is missing from the activity's layout.
        firstLine = activity.findViewById<TextView>(R.id.order_summary_stops_address_first_line)!!
        secondLine = activity.findViewById<TextView>(R.id.order_summary_stops_address_second_line)!!
        // Unlike the lines, the divider may be null; setVisible checks for that.
        anchor = activity.findViewById<View>(R.id.order_summary_stops_divider)
    }

    constructor(activity: CustomerOrderSummaryActivity, view: View) : super(view) {
        mode = 0
        anchor = activity
        firstLine = activity.findViewById<TextView>(R.id.order_summary_destination_address_first_line)!!
        secondLine = activity.findViewById<TextView>(R.id.order_summary_destination_address_second_line)!!
    }

    override fun setFirstLine(text: String?) {
        when (mode) {
            0 -> {
                firstLine.text = text
                firstLine.visibility = if (text != null) View.VISIBLE else View.GONE
            }
            else -> {
                firstLine.text = text
                firstLine.visibility = if (text != null) View.VISIBLE else View.GONE
            }
        }
    }

    override fun setSecondLine(text: String?) {
        when (mode) {
            0 -> {
                secondLine.text = text
                secondLine.visibility = if (text != null) View.VISIBLE else View.GONE
            }
            else -> {
                secondLine.text = text
                secondLine.visibility = if (text != null) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * The value must be a String or null, or the cast throws; only the first line is set.
     */
    override fun setValue(value: Any?) {
        when (mode) {
            0 -> setFirstLine(value as String?)
            else -> setFirstLine(value as String?)
        }
    }

    override fun setVisible(visible: Boolean) {
        when (mode) {
            0 -> {
                super.setVisible(visible)
                (anchor as CustomerOrderSummaryActivity).callbackHolder.setPointVisible(SummaryPoint.DESTINATION, visible)
            }
            else -> {
                super.setVisible(visible)
                // In stop mode the anchor is the divider lookup result, so it may be null.
                val divider = anchor as View?
                if (divider != null) {
                    divider.visibility = if (visible) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
