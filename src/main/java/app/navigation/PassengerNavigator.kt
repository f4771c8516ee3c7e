package app.navigation

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.component.ComponentHolder
import app.navigation2.ActivityNavigator
import app.transition.TransitionType
import app.ui.events.ScreenEventSource
import app.util.AppUtils
import com.itsmyride.passenger.R
import com.lanviren.taxi.android.presentation.view.ProfileDeletionActivity
import com.lanviren.taxi.android.presentation.view.creditcards.AddCreditCardActivity
import com.lanviren.taxi.android.presentation.view.flocash.PaymentAccountDetailsActivity
import com.lanviren.taxi.android.presentation.view.listpage.ListPageActivity

/**
 * Every launch here goes through the inherited launchActivity, so the request code and transition
 * reach the same navigation path for each screen.
 */
class PassengerNavigator : ActivityNavigator(), ScreenEventSource, ComponentHolder {

    fun openAppSettings() {
        // currentActivity is only read when at least one activity is tracked; with none, the call
        // does nothing.
        if (!activities.isEmpty()) {
            val appSettingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", currentActivity.packageName, null))
            AppUtils.startActivitySafely(currentActivity, appSettingsIntent, R.string.General_Toast_FailedOpenAppSettings)
        }
    }

    override fun openAddCreditCard(requestCode: Int, enterAnim: TransitionType) {
        launchActivity(AddCreditCardActivity::class.java, requestCode, enterAnim)
    }

    /**
     * The profile deletion screen (profile_deletion) with no controller id (-1), so it closes at
     * once. The profile's delete-account button opens it with its code's controller
     * (VerificationCodePresenter, through NavigatorCallback 5).
     */
    fun launch() {
        launchActivity(ProfileDeletionActivity::class.java, -1, TransitionType.RIGHT_TO_LEFT)
    }

    /** A documents screen's PROCEED (app.screens.BaseScreen): its documents are done, so the screen on top closes. */
    fun proceed() {
        if (!activities.isEmpty()) {
            currentActivity.finish()
        }
    }

    fun openListPage(requestCode: Int, enterAnim: TransitionType) {
        launchActivity(ListPageActivity::class.java, requestCode, enterAnim)
    }

    /**
     * This screen always slides in from the bottom; callers cannot pick the transition.
     */
    override fun openPaymentAccountDetails(requestCode: Int) {
        launchActivity(
                PaymentAccountDetailsActivity::class.java,
                requestCode,
                TransitionType.FROM_BOTTOM
        )
    }
}
