/*
 * Gives callers one object for each kind from 0 to 21, and every other value falls to the
 * destination divider view. Each call builds a fresh binder or holder, except for the kinds that
 * return a view or fragment already in the layout. The result is typed Any, so callers must cast
 * it to whatever their kind yields. Lookups through !! or as throw when an id is missing, so
 * invoke must run after the activity has set its content.
 */
package app.customer.ui
import app.customer.ui.TimeLabelStyler as TransactionTypes

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ActivityImageWidget
import app.ui.binding.BackButtonPresenter
import app.ui.binding.ImageWidget
import app.ui.binding.TextViewBinder
import app.ui.binding.TextWidget
import com.itsmyride.passenger.R.id as ViewIds
import com.lanviren.taxi.customer.view.CustomerOrderSummaryActivity
import app.support.MultiTypeHolder
import app.async.AndroidListScreen as SelectableRecyclerViewAdapter
import app.mapview.BaseMapFragment

// Builds one of the order summary screen's views or widgets, chosen by kind.
class OrderSummaryFactory(val activity: CustomerOrderSummaryActivity, public val kind: Int) : Function0<Any> {
    public override fun invoke(): Any = when (kind){
        0-> {
            
        BackButtonPresenter(ActivityImageWidget(activity, ViewIds.order_summary_back_button), activity.backButton())
        }
        1-> {
            
        StatusTextStyler(activity, ViewIds.order_summary_payment_type_hint, 0)
        }
        2-> {
            
        ActivityImageWidget(activity, ViewIds.order_summary_toolbar_right_button)
        }
        3-> {
            
        TextWidget(activity, ViewIds.order_summary_set_pickup)
        }
        4-> {
            
        TextViewBinder(activity, ViewIds.order_summary_transaction_fee_hint)
        }
        5-> {
            
        // Casts the fragment already attached under map_fragment; if no fragment is there, or it
        // is of another type, the cast throws.
        activity.supportFragmentManager.findFragmentById(ViewIds.map_fragment) as BaseMapFragment
        }
        6-> {
            
        ActivityPlainView(activity, ViewIds.order_summary_my_location)
        }
        7-> {
            
        activity.findViewById<View>(ViewIds.order_summary_pickup)!!
        }
        8-> {
            
        AddressViewHolder(activity, activity.getSummaryView())
        }
        9-> {
            
        OrderSummaryAddressViewHolder(activity)
        }
        10-> {
            
        activity.findViewById<View>(ViewIds.order_summary_set_destination)!!
        }
        11-> {
            
        TextWidget(activity, ViewIds.order_summary_add_stop_on_destination)
        }
        12-> {
            
        // Kinds 10 and 12 read the same order_summary_set_destination view: 10 returns it as is,
        // and 12 wraps it.
        DestinationTextViewHolder(activity, activity.findViewById<View>(ViewIds.order_summary_set_destination)!!)
        }
        13-> {
            
        activity.findViewById<View>(ViewIds.order_summary_destination)!!
        }
        14-> {
            
        // Unlike kind 9, this passes in the destination view itself, the same view that kind 13
        // returns.
        OrderSummaryAddressViewHolder(activity, activity.findViewById<View>(ViewIds.order_summary_destination)!!)
        }
        // SelectableRecyclerViewAdapter is the import alias for AndroidListScreen. The layout
        // manager uses orientation 0, which is horizontal, and does not reverse the order.
        15-> {
            
        // Service list; change notifications are turned off after creation.
        SelectableRecyclerViewAdapter(activity, ViewIds.order_summary_services, MultiTypeHolder(
                com.itsmyride.passenger.R.layout.service_item, 10, ItemViewHolderFactory2), LinearLayoutManager(activity, 0, false), true, null).apply {
            notifyOnChange = false
        }
        }
        16-> {
            
        activity.findViewById<View>(ViewIds.order_summary_time_container)!!
        }
        17-> {
            
        (TextWidget(activity.findViewById<View>(ViewIds.order_summary_time_container)!!))
        }
        18-> {
            
        // TransactionTypes is the import alias for TimeLabelStyler.
        TransactionTypes(activity)
        }
        19-> {
            
        ImageWidget(activity, ViewIds.order_summary_payment_type_image)
        }
        20-> {
            
        (TextWidget(activity, ViewIds.order_summary_payment_type_button))
        }
        21-> {
            
        (SelectedTextView(activity, ViewIds.order_summary_payment_type_text)).apply { view.isSelected = true }
        }
else->{
            
        // Reached by any kind outside 0 to 21, negatives included.
        activity.findViewById<View>(ViewIds.order_summary_destination_divider)!!
        }
    }
}
