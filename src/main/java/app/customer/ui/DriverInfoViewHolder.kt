/*
 * Binds each view of the driver card on the trip info screen to a typed wrapper, looked up by id
 * under the given ViewGroup. All wrappers are created eagerly, in declaration order, when the
 * holder is built. The labels use argument 0, except the car model label, which uses 5.
 */
package app.customer.ui

import android.view.ViewGroup
import app.ui.binding.ActivityImageWidget
import app.ui.binding.ImageWidget
import app.ui.binding.TextViewBinder
import app.ui.binding.TextWidget
import app.ui.binding.ViewBinder
import app.ui.binding.TextViewBinder as LabelBinder
import com.itsmyride.passenger.R

class DriverInfoViewHolder(itemView: ViewGroup) : ViewBinder(itemView) {
  val carModelView: LabelBinder = LabelBinder(itemView, R.id.trip_info_driver_car_model, 5).apply {
    itemView.isSelected = true
  }

  val carColorView: TextViewBinder = TextViewBinder(itemView, R.id.trip_info_driver_car_color, 0)

  val carNumberView: TextViewBinder = TextViewBinder(itemView, R.id.trip_info_driver_car_number, 0)

  val avatarView: ImageWidget = ImageWidget(itemView, R.id.trip_info_driver_avatar)

  val ratingView: TextViewBinder = TextViewBinder(itemView, R.id.trip_info_driver_rating, 0)

  /**
   * The call control is bound as a TextWidget, and the message control as an ActivityImageWidget.
   */
  val callButton: TextWidget = TextWidget(itemView, R.id.trip_info_call)

  val messageButton: ActivityImageWidget = ActivityImageWidget(itemView, R.id.trip_info_message)

  val driverNameView: TextViewBinder = TextViewBinder(itemView, R.id.trip_info_driver_name, 0)

  val companyNameView: TextViewBinder = TextViewBinder(itemView, R.id.trip_info_company_name, 0)
}
