/*
 * Builds one part of the trip info screen per call, chosen by kind. The parts are text and button
 * binders, the cost, time, service and distance rows, the cost and waypoint lists, the map and the
 * driver fields. Each call constructs a new object.
 */
package app.customer.ui

import androidx.recyclerview.widget.GridLayoutManager
import app.async.AndroidListScreen
import app.support.MultiTypeHolder
import app.ui.binding.ActivityImageWidget
import app.ui.binding.IndicatorImageField
import app.ui.binding.MapController
import app.ui.binding.TextViewBinder
import app.ui.binding.TextWidget
import app.ui.binding.ViewBinder
import com.google.android.gms.maps.MapView
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerTripInfoActivity

class TripInfoLazyProvider(val activity: CustomerTripInfoActivity, val kind: Int) : () -> Any? {
  override fun invoke(): Any? = when (kind) {
    0 -> TextViewBinder(activity, R.id.trip_info_title)
    // Kind 1 and any kind outside 0 to 23 both bind trip_info_driver_message, each through a
    // different widget class.
    1 -> IndicatorImageField(activity, R.id.trip_info_driver_message)
    2 -> TextViewBinder(activity, R.id.trip_info_order_status)
    3 -> TextViewBinder(activity, R.id.trip_info_company_name)
    4 -> TextWidget(activity, R.id.trip_info_company_phone)
    5 -> TextWidget(activity, R.id.trip_info_delete_button)
    6 -> TextViewBinder(activity, R.id.trip_info_order_notes)
    7 -> TextViewBinder(activity, R.id.trip_info_order_notes_title)
    8 -> TextViewBinder(activity, R.id.trip_info_payment_status)
    // Kinds 9, 10, 11, 14, 15 and 17 are rows built from the whole activity rather than from a
    // single view id.
    9 -> TripInfoCostViewHolder(activity)
    10 -> TripCostExpanderViewHolder(activity)
    11 -> TripDurationRow(activity)
    12 -> TextViewBinder(activity, R.id.trip_info_service_type_in_cost_content)
    // Rows of the cost list are built by TripInfoHolderFactory.holderConstructor from
    // trip_info_cost_info_item.
    13 -> AndroidListScreen(
      activity,
      R.id.trip_info_cost_info_list,
      MultiTypeHolder(
        R.layout.trip_info_cost_info_item,
        10,
        TripInfoHolderFactory.holderConstructor
      ),
      // One column: the rows stack as a vertical list, as the layout lays them out.
      GridLayoutManager(activity, 1),
      false
    )

    14 -> TimeAndDateRow(activity)
    15 -> ServiceTypeRow(activity)
    // The waypoints list passes InfoViewHolderFactory itself as its holder creator and leaves out
    // the layout manager and the last argument that kind 13 passes.
    16 -> AndroidListScreen(
      activity,
      R.id.trip_info_waypoints_list,
      MultiTypeHolder(
        R.layout.trip_info_waypoints_item,
        10,
        InfoViewHolderFactory
      )
    )

    17 -> TripDistanceRow(activity)
    // The MapView is looked up at call time, and the !! throws if the layout has none.
    18 -> MapController(activity.findViewById<MapView>(R.id.trip_info_card_map)!!)
    19 -> ViewBinder(activity, R.id.trip_info_transfer_info_container)
    20 -> TextViewBinder(activity, R.id.trip_info_transfer_info_title)
    21 -> TextViewBinder(activity, R.id.trip_info_driver_name)
    22 -> TextViewBinder(activity, R.id.trip_info_driver_car_model)
    23 -> TextViewBinder(activity, R.id.trip_info_driver_car_number)
    else -> ActivityImageWidget(activity, R.id.trip_info_driver_message)
  }
}
