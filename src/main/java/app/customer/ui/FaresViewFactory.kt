/*
 * Creates one view binding for the fares screen on each call, picked by the constructor index.
 * Indices 0 to 9 map to the header image, the payment image strip, the fare list, and the service,
 * price and seat labels and values. Every other index yields the payment label binder. Nothing is
 * cached, so each invoke builds a new object.
 */
package app.customer.ui
import app.customer.ui.StyledTextView as SlotSource

import android.view.View
import android.view.ViewGroup
import app.async.LinearSwipeListView
import app.dispatch5.TaggedHolder
import app.divider.DividerItemDecoration
import app.fare2.FareItemType
import app.insets.DividerInset
import app.ui.binding.ImageWidget
import app.ui.binding.TextViewBinder
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerFaresActivity

class FaresViewFactory(val fareActivity: CustomerFaresActivity, val index: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (index) {
            0 -> return ImageWidget(fareActivity, R.id.fares_image)
            // The findViewById result is cast straight to ViewGroup, so a missing view or one that
            // is not a group throws here.
            1 -> return ImageStripContainer(fareActivity.findViewById<View>(R.id.fares_payments_images) as ViewGroup)
            2 -> {
                // The fare list's view types come from ValueTypeRegistry.fareItemTypes, copied
                // into an array for the holder. The layout manager argument is null, and rows are
                // separated by a divider built with DividerInset(12).
                val values: Array<Enum<*>> = ValueTypeRegistry.fareItemTypes.toTypedArray()
                return LinearSwipeListView(
                        fareActivity,
                        R.id.fares_recycler,
                        TaggedHolder(
                                values,
                                fareActivity::createFareViewHolder
                        ),
                        null,
                        DividerItemDecoration(fareActivity, null, DividerInset(12))
                )
            }
            3 -> return TextViewBinder(fareActivity, R.id.fares_service_name)
            4 -> return TextViewBinder(fareActivity, R.id.fares_service_sub_name)
            5 -> return TextViewBinder(fareActivity, R.id.fares_price_label)
            6 -> return SlotSource(fareActivity, R.id.fares_price_value, 0)
            7 -> return ImageWidget(fareActivity, R.id.fares_price_image)
            8 -> return TextViewBinder(fareActivity, R.id.fares_seats_label)
            9 -> return TextViewBinder(fareActivity, R.id.fares_seats_value)
        }
        return TextViewBinder(fareActivity, R.id.fares_payments_label)
    }
}
