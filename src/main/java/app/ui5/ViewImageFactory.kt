/*
 * Builds a new object on each call, chosen by kind. Kind 0 gives a presenter that pairs the
 * back-button image widget with the activity's backButton() result. Any other kind gives the main
 * image widget.
 */
package app.ui5

import app.ui.binding.ActivityImageWidget
import app.ui.binding.BackButtonPresenter
import app.ui.binding.ImageWidget
import com.itsmyride.passenger.R.id as ViewIds
import com.lanviren.taxi.android.presentation.view.ViewImageActivity
import kotlin.jvm.functions.Function0

class ViewImageFactory(
    val activity: ViewImageActivity,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val backButtonWidget = ActivityImageWidget(activity, ViewIds.view_image_back_button)
                // backButton() is called again on each invoke, and its result goes to the
                // presenter together with the widget.
                val backButton = activity.backButton()
                BackButtonPresenter(backButtonWidget, backButton)
            }
            else -> {
                ImageWidget(activity, ViewIds.view_image_image)
            }
        }
    }
}
