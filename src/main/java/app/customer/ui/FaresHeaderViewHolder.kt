/*
 * Holds a fare list header's company name and description binders; itemView is usable in the
 * initializers because the BaseViewHolder constructor has already run.
 */
package app.customer.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.fare2.FareItemMarker
import app.ui.binding.TextViewBinder
import com.itsmyride.passenger.R

internal class FaresHeaderViewHolder : recycler.BaseViewHolder, FareItemMarker {
    val companyName = TextViewBinder(itemView, R.id.fares_header_view_company_name, 0)
    val description = TextViewBinder(itemView, R.id.fares_header_view_description, 0)

    constructor(item: View) : super(item)
}
