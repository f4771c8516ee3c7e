/*
 * Row holder for a method list: construction gives the row a themed list-item background, then
 * binds the icon and name views; the init block runs first because it is declared before them.
 */
package app.ui5

import android.view.View
import com.itsmyride.passenger.R
import kc.ThemeDrawables
import app.ui.binding.ImageWidget
import app.ui.binding.TextViewBinder
import recycler.BaseViewHolder
import app.model.base.ServiceContract

class MethodViewHolder constructor(itemView: View) : BaseViewHolder(itemView), ServiceContract {

    init {
        val context = itemView.context
        itemView.background = ThemeDrawables.listItemBackground(context)
    }

    val icon = ImageWidget(itemView, R.id.method_icon)
    val name = TextViewBinder(itemView, R.id.method_name, 0)

}
