/*
 * Holds an address row's icon and two text lines, each wrapped in a binder built once at
 * construction from a view found by id. A missing id, or a view of the wrong type, makes
 * construction throw.
 */
package app.customer.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.ImageWidget
import app.ui.binding.TextViewBinder
import recycler.BaseViewHolder
import app.ride2.WaypointSink

public class AddressCellViewHolder2(view: View) : BaseViewHolder(view), WaypointSink {
    @JvmField
    public val icon: ImageWidget = ImageWidget(view.findViewById<View>(com.itsmyride.passenger.R.id.address_cell_image) as ImageView) 
    @JvmField
    public val firstLine: TextViewBinder = TextViewBinder(view.findViewById<View>(com.itsmyride.passenger.R.id.address_cell_first_address_line) as TextView) 
    @JvmField
    public val secondLine: TextViewBinder = TextViewBinder(view.findViewById<View>(com.itsmyride.passenger.R.id.address_cell_second_address_line) as TextView) 
}
