/*
 * Builds one view binding for the driver-bonus screen on each call, chosen by the index fixed at
 * construction. Indices 0 to 2 bind the title and two message texts, 3 binds the skip text, 4
 * builds the bonus list and 5 returns the raw list view. Any other index falls back to the confirm
 * button binder. Each invoke constructs a fresh object, so a caller that needs a single instance
 * must keep the result.
 */
package app.customer.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.async.AndroidListScreen
import app.async.SpacingItemDecoration
import app.support.MultiTypeHolder
import app.ui.binding.ConfirmButtonBinder
import app.ui.binding.TextViewBinder
import app.ui.binding.TextWidget
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerBonusForDriverActivity

class BonusViewFactory(val customerBonusActivity: CustomerBonusForDriverActivity, val index: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        val activity = customerBonusActivity
        when (index) {
            0 -> {
                return TextViewBinder(activity, R.id.bonus_for_driver_title)
            }

            1 -> {
                return TextViewBinder(activity, R.id.bonus_for_driver_message)
            }

            2 -> {
                return TextViewBinder(activity, R.id.bonus_for_driver_secondary_message)
            }

            3 -> {
                return TextWidget(activity, R.id.bonus_for_driver_skip)
            }

            4 -> {
                // The list wraps the activity's bonusListView property rather than looking a view
                // up by id, lays rows out horizontally and not reversed, and spaces them with the
                // size_S and size_L dimensions.
                val recyclerView: RecyclerView = activity.bonusListView
                return AndroidListScreen(
                    recyclerView,
                    MultiTypeHolder(
                        R.layout.bonus_item,
                        10,
                        activity::createBonusViewHolder
                    ),
                    LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false),
                    true,
                    SpacingItemDecoration(
                        activity.resources,
                        R.dimen.size_S,
                        R.dimen.size_L
                    )
                )
            }

            5 -> {
                // The non-null assertion throws if the current layout has no bonus_for_driver_list
                // view.
                return activity.findViewById<RecyclerView>(R.id.bonus_for_driver_list)!!
            }

            else -> {
                return ConfirmButtonBinder(activity, R.id.confirm_bonus_button)
            }
        }
    }
}
