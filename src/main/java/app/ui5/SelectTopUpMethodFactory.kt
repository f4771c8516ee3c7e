/*
 * Builds a new object on each call, chosen by kind. Kind 0 gives the cancel widget. Any other kind
 * gives the vertical recycler list of top-up methods.
 */
package app.ui5

import app.async.RecyclerListView
import app.async.SpacingItemDecoration
import app.ui.binding.TextWidget
import com.itsmyride.passenger.R.id as ViewIds
import com.lanviren.taxi.android.presentation.view.SelectTopUpMethodActivity
import items.ItemTypeFactory
import kotlin.jvm.functions.Function0

class SelectTopUpMethodFactory(
    val activity: SelectTopUpMethodActivity,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                TextWidget(activity, ViewIds.select_top_up_method_cancel)
            }
            else -> {
                // The list gets a new item-type factory built with 26, and a spacing decoration
                // made from the activity's resources.
                val itemFactory = ItemTypeFactory(26)
                val resources = activity.resources
                val itemDecoration = SpacingItemDecoration(resources)
                RecyclerListView(
                    activity,
                    ViewIds.select_top_up_method_methods,
                    itemFactory,
                    itemDecoration,
                    androidx.recyclerview.widget.RecyclerView.VERTICAL
                )
            }
        }
    }
}
