/*
 * Builds one part of the taxi options screen per call, chosen by kind: 0 gives the deselect-all
 * control, 1 the done control, and any other value the options list with a footer.
 */
package app.customer.ui

import app.async.AndroidListScreen
import app.support.MultiTypeHolder
import app.ui.binding.TextWidget
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerTaxiOptionsActivity

class TaxiOptionsLazyProvider(val activity: CustomerTaxiOptionsActivity, val kind: Int) : () -> Any? {
  /**
   * Each call builds a new object rather than returning an earlier one.
   */
  override fun invoke(): Any? = when (kind) {
    0 -> TextWidget(activity, R.id.taxi_options_deselect_all)

    1 -> TextWidget(activity, R.id.taxi_options_done)

    else -> AndroidListScreen(
      activity,
      R.id.taxi_options_options_list,
      MultiTypeHolder(
        R.layout.taxi_option_item,
        10,
        TaxiOptionViewHolderFactory.taxiOptionHolderCreator
      ),
      hasFooter = true
    )

  }
}
