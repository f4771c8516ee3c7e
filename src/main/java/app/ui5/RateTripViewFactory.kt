/*
 * Maps the rate-trip screen's slot indexes to widget binders. Slot 0 is the toolbar back
 * presenter, 1 the hint text and 2 to 6 the five rating star images. Slot 7 is the comment field,
 * 8 and 9 the done and toolbar right buttons, and 10 the collapsing done section. Slot 11 is the
 * payment status image, 12 its text, and any other index the order-completed text.
 */
package app.ui5

import app.ui.binding.ActivityImageWidget
import app.ui.binding.BackButtonPresenter
import app.ui.binding.ImageWidget
import app.ui.binding.TextFieldBinder
import app.ui.binding.TextViewBinder
import app.ui.binding.TextWidget
import com.itsmyride.passenger.R.id as ViewIds
import com.lanviren.taxi.android.presentation.view.RateTripActivity

class RateTripViewFactory(private val activity: RateTripActivity, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> return BackButtonPresenter(ActivityImageWidget(activity, ViewIds.rate_trip_toolbar_icon_left), activity.backButton())
            1 -> return TextViewBinder(activity, ViewIds.rate_trip_rate_hint)
            // Each star is its own image widget, in order from the first star at index 2 to the
            // fifth at index 6.
            2 -> return ActivityImageWidget(activity, ViewIds.rating_bar_image_1)
            3 -> return ActivityImageWidget(activity, ViewIds.rating_bar_image_2)
            4 -> return ActivityImageWidget(activity, ViewIds.rating_bar_image_3)
            5 -> return ActivityImageWidget(activity, ViewIds.rating_bar_image_4)
            6 -> return ActivityImageWidget(activity, ViewIds.rating_bar_image_5)
            7 -> return TextFieldBinder(activity, ViewIds.rate_trip_comment)
            8 -> return TextWidget(activity, ViewIds.rate_trip_done_button)
            9 -> return TextWidget(activity, ViewIds.rate_trip_toolbar_button_right)
            // The done section looks up its own views and reads its durations, so each call makes
            // a fresh instance with its own collapse flag.
            10 -> return RateTripDoneSection(activity)
            11 -> return ImageWidget(activity, ViewIds.rate_trip_payment_status_image)
            12 -> return TextViewBinder(activity, ViewIds.rate_trip_payment_status)
            else -> return TextViewBinder(activity, ViewIds.rate_trip_order_is_completed)
        }
    }
}
