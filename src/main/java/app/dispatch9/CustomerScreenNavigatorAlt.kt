/*
 * A second table of customer screens, working like the first: the integer fixed at construction
 * picks a screen and a transition, and each accept call forwards the consumed Int to that screen
 * through the host navigator seen as a ScreenEventSource. The navigator is fetched from the host
 * on every call, so whichever navigator the host holds then is used, provided it passes both
 * casts.
 */
package app.dispatch9

import com.lanviren.taxi.android.presentation.view.ChatActivity
import com.lanviren.taxi.android.presentation.view.EmergencyActivity
import com.lanviren.taxi.android.presentation.view.RateTripActivity
import com.lanviren.taxi.android.presentation.view.TopUpActivity
import com.lanviren.taxi.customer.view.CustomerAddPromoActivity
import com.lanviren.taxi.customer.view.CustomerCancelOrderActivity
import com.lanviren.taxi.customer.view.CustomerCouponsActivity
import com.lanviren.taxi.customer.view.CustomerFaresActivity
import com.lanviren.taxi.customer.view.CustomerPreorderCreatedActivity
import com.lanviren.taxi.customer.view.CustomerSelectPaymentActivity
import com.lanviren.taxi.customer.view.CustomerTaxiOptionsActivity
import com.lanviren.taxi.customer.view.CustomerTripInfoActivity
import com.lanviren.taxi.customer.view.CustomerWalletActivity
import com.lanviren.taxi.customer.view.notenoughfunds.NotEnoughFundsActivity
import app.navigation2.ActivityNavigator
import app.transition.TransitionType
import app.ui.events.ScreenEventSource
import java.util.function.Consumer

/**
 * caseIndex is fixed, so each instance always targets the same branch below. There is no bounds
 * check, and unknown values reach the else branch.
 */
class CustomerScreenNavigatorAlt(
    val presenter: TransitionHost, val caseIndex: Int
): Consumer<Int> {
    override fun accept(o: Int) {
        // Both casts on the host's navigator must succeed, or accept throws ClassCastException without
        // navigating.
        val c = presenter.navigator as ActivityNavigator
        // No call is made on c as an ActivityNavigator; it exists only to be cast again.
        val n = (c as ScreenEventSource)
        val i = o
        // caseIndex selects the screen; the consumed value is passed on with it
        when (caseIndex) {
            0 -> n.launchActivity(CustomerFaresActivity::class.java, i, TransitionType.RIGHT_TO_LEFT)
            1 -> n.launchActivity(CustomerPreorderCreatedActivity::class.java, i, TransitionType.FROM_BOTTOM)
            2 -> n.launchActivity(EmergencyActivity::class.java, i, TransitionType.FADE)
            // Add card opens from the bottom here and at index 11, while index 15 makes the same
            // call sliding right to left.
            3 -> n.openAddCreditCard(i, TransitionType.FROM_BOTTOM)
            // Chat appears twice with different transitions: from the bottom here, and right to
            // left at index 10.
            4 -> n.launchActivity(ChatActivity::class.java, i, TransitionType.FROM_BOTTOM)
            // This is the same call as index 1.
            5 -> n.launchActivity(CustomerPreorderCreatedActivity::class.java, i, TransitionType.FROM_BOTTOM)
            6 -> n.launchActivity(CustomerCouponsActivity::class.java, i, TransitionType.RIGHT_TO_LEFT)
            7 -> n.launchActivity(CustomerCancelOrderActivity::class.java, i, TransitionType.RIGHT_TO_LEFT)
            8 -> n.launchActivity(RateTripActivity::class.java, i, TransitionType.RIGHT_TO_LEFT)
            // The wallet opens from the bottom here and at index 16, unlike the right-to-left
            // wallet transition used by CustomerScreenNavigator.
            9 -> n.launchActivity(CustomerWalletActivity::class.java, i, TransitionType.FROM_BOTTOM)
            10 -> n.launchActivity(ChatActivity::class.java, i, TransitionType.RIGHT_TO_LEFT)
            11 -> n.openAddCreditCard(i, TransitionType.FROM_BOTTOM)
            12 -> n.launchActivity(CustomerTripInfoActivity::class.java, i, TransitionType.FROM_BOTTOM)
            13 -> n.launchActivity(CustomerAddPromoActivity::class.java, i, TransitionType.FROM_BOTTOM)
            14 -> n.launchActivity(NotEnoughFundsActivity::class.java, i, TransitionType.RIGHT_TO_LEFT)
            15 -> n.openAddCreditCard(i, TransitionType.RIGHT_TO_LEFT)
            16 -> n.launchActivity(CustomerWalletActivity::class.java, i, TransitionType.FROM_BOTTOM)
            17 -> n.launchActivity(CustomerSelectPaymentActivity::class.java, i, TransitionType.FADE)
            // Indices above 18 or below 0 fall to the else branch, which opens the taxi options
            // screen with FADE. No numbered case leads there, so a value such as caseIndex 19 or
            // -1 is the only way to reach it.
            18 -> n.launchActivity(TopUpActivity::class.java, i, TransitionType.FROM_BOTTOM)
            else -> n.launchActivity(CustomerTaxiOptionsActivity::class.java, i, TransitionType.FADE)
        }
    }
}
