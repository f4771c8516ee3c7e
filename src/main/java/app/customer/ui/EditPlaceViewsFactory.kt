/*
 * Builds one binding of the edit place screen per call, chosen by caseIndex. As a () -> Any? it
 * can act as a lazy initializer. Each invoke creates a new binding, so callers have to keep the
 * result themselves.
 */
package app.customer.ui

import androidx.recyclerview.widget.GridLayoutManager
import app.async.AndroidListScreen
import app.support.MultiTypeHolder
import app.ui.binding.TextFieldBinder
import app.ui.binding.TextViewBinder
import app.ui.binding.TextWidget
import com.google.android.material.datepicker.j_2
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerEditPlaceActivity

// Creates the view binding of the edit place screen selected by caseIndex.
class EditPlaceViewsFactory(val activity: CustomerEditPlaceActivity, val caseIndex: Int) : () -> Any? {
  override fun invoke(): Any? {
    // Any caseIndex outside 0 to 4, negatives included, falls through to the save button binding.
    return when(caseIndex) {
      0 -> TextViewBinder(activity, R.id.edit_place_place_title)
      1 -> TextWidget(activity, R.id.edit_place_address)
      2 -> TextFieldBinder(activity, R.id.edit_place_place_name)
      3 -> TextViewBinder(activity, R.id.edit_place_place_type_title)
      // The place type list uses item_edit_place rows made by RowViewHolderFactory, in a grid with
      // 6 spans.
      4 -> AndroidListScreen(activity, R.id.edit_place_place_type_list, MultiTypeHolder(R.layout.item_edit_place, 10, RowViewHolderFactory), GridLayoutManager(activity, 6), true, j_2())
      else -> TextWidget(activity, R.id.edit_place_save_button)
    }
  }
}
