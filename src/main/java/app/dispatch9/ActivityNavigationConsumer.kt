/*
 * Maps a fixed integer kind to one passenger-screen navigation and runs it each time a value
 * arrives through the Consumer interface. The kind is set at construction, so an instance always
 * makes the same navigation and only the received value changes from call to call. Each call reads
 * the owner's navigator at that moment, narrows it through a chain of casts, then hands the
 * navigator a destination, the value and a transition style. Kinds outside 0 to 28 fall back to
 * the top-up screen.
 */
package app.dispatch9

import app.component.ComponentHolder
import app.navigation.PassengerNavigator
import app.transition.TransitionType
import app.ui.events.ScreenEventSource
import com.lanviren.taxi.android.presentation.view.DocumentsActivity
import com.lanviren.taxi.android.presentation.view.SelectAddressActivity
import com.lanviren.taxi.android.presentation.view.SelectTopUpMethodActivity
import com.lanviren.taxi.android.presentation.view.TopUpActivity
import com.lanviren.taxi.android.presentation.view.UserInfoActivity
import com.lanviren.taxi.android.presentation.view.pix.PixDetailsActivity
import com.lanviren.taxi.customer.view.CustomerAboutWalletActivity
import com.lanviren.taxi.customer.view.CustomerCouponsActivity
import com.lanviren.taxi.customer.view.CustomerEditPlaceActivity
import com.lanviren.taxi.customer.view.CustomerFavouritePlacesActivity
import com.lanviren.taxi.customer.view.CustomerOnboardingActivity
import com.lanviren.taxi.customer.view.CustomerPickupTimeActivity
import com.lanviren.taxi.customer.view.CustomerReferralsActivity
import com.lanviren.taxi.customer.view.CustomerTopUpByCouponActivity
import com.lanviren.taxi.customer.view.CustomerTripsActivity
import com.lanviren.taxi.customer.view.CustomerWalletActivity
import java.util.function.Consumer

// Opens the screen chosen by [kind], passing the received value as the request code.
@Suppress("ClassName")
class ActivityNavigationConsumer(
    private val owner: TransitionHost,
    private val kind: Int
) : Consumer<Int> {
    /**
     * Reads owner.navigator on every call rather than caching it, so a navigator swapped on the
     * owner after construction is the one used.
     */
    override fun accept(value: Int) {
        // Each cast here, and the later cast to PassengerNavigator, throws ClassCastException when
        // the navigator lacks that type, so one navigator object must implement ComponentHolder,
        // ScreenEventSource and PassengerNavigator at once.
        val eventSource = (owner.navigator as ComponentHolder as ScreenEventSource)
        // Several kinds make identical calls, and changing one branch leaves its twins as they
        // are: kinds 0, 14 and 28 all open the coupon top-up screen from the bottom, and kinds 2
        // and 17 both fade to the top-up method screen.
        when (kind) {
            0 -> (eventSource as PassengerNavigator).launchActivity(CustomerTopUpByCouponActivity::class.java, value, TransitionType.FROM_BOTTOM)
            // Kinds 1, 3 and 21 call openAddCreditCard with the bottom transition instead of
            // naming an activity class.
            1 -> (eventSource as PassengerNavigator).openAddCreditCard(value, TransitionType.FROM_BOTTOM)
            2 -> (eventSource as PassengerNavigator).launchActivity(SelectTopUpMethodActivity::class.java, value, TransitionType.FADE)
            3 -> (eventSource as PassengerNavigator).openAddCreditCard(value, TransitionType.FROM_BOTTOM)
            // Kinds 4, 7, 13 and 23 call openListPage, sliding right to left.
            4 -> (eventSource as PassengerNavigator).openListPage(value, TransitionType.RIGHT_TO_LEFT)
            5 -> (eventSource as PassengerNavigator).launchActivity(CustomerTripsActivity::class.java, value, TransitionType.RIGHT_TO_LEFT)
            6 -> (eventSource as PassengerNavigator).launchActivity(CustomerPickupTimeActivity::class.java, value, TransitionType.FADE)
            7 -> (eventSource as PassengerNavigator).openListPage(value, TransitionType.RIGHT_TO_LEFT)
            // Same call as kind 6, the pickup time screen with a fade.
            8 -> (eventSource as PassengerNavigator).launchActivity(CustomerPickupTimeActivity::class.java, value, TransitionType.FADE)
            9 -> (eventSource as PassengerNavigator).launchActivity(CustomerWalletActivity::class.java, value, TransitionType.RIGHT_TO_LEFT)
            10 -> (eventSource as PassengerNavigator).launchActivity(SelectAddressActivity::class.java, value, TransitionType.FROM_BOTTOM)
            // Kinds 11 and 20 open the same onboarding screen but differ in transition: from the
            // bottom here, right to left in kind 20.
            11 -> (eventSource as PassengerNavigator).launchActivity(CustomerOnboardingActivity::class.java, value, TransitionType.FROM_BOTTOM)
            // Same call as the else branch, so kind 12 and any unlisted kind such as -1 or 29
            // behave alike.
            12 -> (eventSource as PassengerNavigator).launchActivity(TopUpActivity::class.java, value, TransitionType.FROM_BOTTOM)
            13 -> (eventSource as PassengerNavigator).openListPage(value, TransitionType.RIGHT_TO_LEFT)
            14 -> (eventSource as PassengerNavigator).launchActivity(CustomerTopUpByCouponActivity::class.java, value, TransitionType.FROM_BOTTOM)
            15 -> (eventSource as PassengerNavigator).launchActivity(CustomerEditPlaceActivity::class.java, value, TransitionType.FROM_BOTTOM)
            // Same call as kind 9, the wallet screen sliding right to left.
            16 -> (eventSource as PassengerNavigator).launchActivity(CustomerWalletActivity::class.java, value, TransitionType.RIGHT_TO_LEFT)
            17 -> (eventSource as PassengerNavigator).launchActivity(SelectTopUpMethodActivity::class.java, value, TransitionType.FADE)
            18 -> (eventSource as PassengerNavigator).launchActivity(PixDetailsActivity::class.java, value, TransitionType.FROM_BOTTOM)
            19 -> (eventSource as PassengerNavigator).launchActivity(CustomerReferralsActivity::class.java, value, TransitionType.RIGHT_TO_LEFT)
            20 -> (eventSource as PassengerNavigator).launchActivity(CustomerOnboardingActivity::class.java, value, TransitionType.RIGHT_TO_LEFT)
            21 -> (eventSource as PassengerNavigator).openAddCreditCard(value, TransitionType.FROM_BOTTOM)
            22 -> (eventSource as PassengerNavigator).launchActivity(DocumentsActivity::class.java, value, TransitionType.RIGHT_TO_LEFT)
            23 -> (eventSource as PassengerNavigator).openListPage(value, TransitionType.RIGHT_TO_LEFT)
            24 -> (eventSource as PassengerNavigator).launchActivity(CustomerCouponsActivity::class.java, value, TransitionType.RIGHT_TO_LEFT)
            25 -> (eventSource as PassengerNavigator).launchActivity(UserInfoActivity::class.java, value, TransitionType.FROM_BOTTOM)
            26 -> (eventSource as PassengerNavigator).launchActivity(CustomerFavouritePlacesActivity::class.java, value, TransitionType.RIGHT_TO_LEFT)
            27 -> (eventSource as PassengerNavigator).launchActivity(CustomerAboutWalletActivity::class.java, value, TransitionType.RIGHT_TO_LEFT)
            28 -> (eventSource as PassengerNavigator).launchActivity(CustomerTopUpByCouponActivity::class.java, value, TransitionType.FROM_BOTTOM)
            else -> (eventSource as PassengerNavigator).launchActivity(TopUpActivity::class.java, value, TransitionType.FROM_BOTTOM)
        }
    }
}
