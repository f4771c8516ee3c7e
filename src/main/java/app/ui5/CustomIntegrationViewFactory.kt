/*
 * Builds one view object per slot index: 0 gives a back-button presenter over the toolbar back
 * image, 1 gives a CurrentUser, and any other index, negative included, gives the web content
 * view.
 */
package app.ui5

import app.ui.binding.ActivityImageWidget
import app.ui.binding.BackButtonPresenter
import com.itsmyride.passenger.R.id as ViewIds
import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity

class CustomIntegrationViewFactory(private val activity: CustomIntegrationActivity, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> return BackButtonPresenter(ActivityImageWidget(activity, ViewIds.view_image_back_button), activity.backButton())
            1 -> return CurrentUser(activity)
            else -> return CustomIntegrationWebContent(activity)
        }
    }
}
