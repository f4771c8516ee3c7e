package app.customer.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.async.AndroidListScreen
import app.async.SpacingItemDecoration
import app.holders.ActivityHolderCreator
import app.support.MultiTypeHolder
import app.ui.binding.TextWidget
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerDefaultTipActivity

// Creates the view binding of the default tip screen selected by caseIndex.
class TipViewsFactory(val activity: CustomerDefaultTipActivity, val caseIndex: Int) : () -> Any? {
  /**
   * caseIndex 0 and 1 pick fixed bindings; every other value, negatives included, returns the raw
   * tips RecyclerView.
   */
  override fun invoke(): Any? {
    return when(caseIndex) {
      0 -> TextWidget(activity, R.id.default_tip_cancel)
      // The list is the raw tips RecyclerView that caseIndex 2 gives.
      1 -> AndroidListScreen(TipViewsFactory(activity, 2).invoke() as RecyclerView, MultiTypeHolder(R.layout.tip_item, 10, ActivityHolderCreator(activity, 14)), LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false), true, SpacingItemDecoration(activity.resources, R.dimen.size_S, R.dimen.size_L))
      else -> activity.findViewById<RecyclerView>(R.id.default_tip_tips_list)
    }
  }
}
