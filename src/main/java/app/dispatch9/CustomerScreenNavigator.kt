/*
 * Maps an integer fixed at construction to one customer screen, and opens that screen each time an
 * Int is consumed. The host's navigator is cast to ActivityNavigator and then to
 * ScreenEventSource, and every navigation call goes through the latter. The consumed value is
 * passed on unchanged with the screen request. An instance always opens the same screen however
 * often accept runs, and no state is kept between calls.
 */
package app.dispatch9

import com.lanviren.taxi.android.presentation.view.CreditCardsActivity
import com.lanviren.taxi.android.presentation.view.EmergencyActivity
import com.lanviren.taxi.android.presentation.view.SelectAddressActivity
import com.lanviren.taxi.android.presentation.view.SelectTopUpMethodActivity
import com.lanviren.taxi.android.presentation.view.TopUpStatusActivity
import com.lanviren.taxi.android.presentation.view.TransactionDetailsActivity
import com.lanviren.taxi.android.presentation.view.TransactionsActivity
import com.lanviren.taxi.android.presentation.view.map.MobileSelectOnMapActivity
import com.lanviren.taxi.customer.view.CustomerAddPromoActivity
import com.lanviren.taxi.customer.view.CustomerBonusForDriverActivity
import com.lanviren.taxi.customer.view.CustomerCancelOrderActivity
import com.lanviren.taxi.customer.view.CustomerDefaultTipActivity
import com.lanviren.taxi.customer.view.CustomerEditPlaceActivity
import com.lanviren.taxi.customer.view.CustomerEditStopsActivity
import com.lanviren.taxi.customer.view.CustomerEditWaypointsActivity
import com.lanviren.taxi.customer.view.CustomerPickupDetailsActivity
import com.lanviren.taxi.customer.view.CustomerSelectPaymentActivity
import com.lanviren.taxi.customer.view.CustomerSelectSavedPlaceOnMapActivity
import com.lanviren.taxi.customer.view.CustomerTripInfoActivity
import com.lanviren.taxi.customer.view.CustomerWalletActivity
import app.navigation2.ActivityNavigator
import app.transition.TransitionType
import app.ui.events.ScreenEventSource
import java.util.function.Consumer

/**
 * presenter.navigator is read on every accept call, so the navigator the host exposes at that
 * moment is the one used; caseIndex never changes after construction.
 */
class CustomerScreenNavigator(
    val presenter: TransitionHost, val caseIndex: Int
): Consumer<Int> {
    /**
     * Returns nothing. Its only effect is the one navigation call chosen below, and any exception
     * from the casts or that call reaches the caller of the consumer.
     */
    override fun accept(o: Int) {
        // The host's navigator must be both an ActivityNavigator and a ScreenEventSource. If either cast
        // fails, a ClassCastException is thrown before any screen opens.
        val c = presenter.navigator as ActivityNavigator
        // c is used only as the source of this second cast; no method is called on it as an
        // ActivityNavigator.
        val n = (c as ScreenEventSource)
        val i = o
        // caseIndex selects the screen; the consumed value is passed on with it
        when (caseIndex) {
            // Most branches hand launchActivity the screen class, the consumed value and a
            // transition; the branches using openPaymentAccountDetails or openAddCreditCard name
            // no screen class here.
            0 -> n.launchActivity(CustomerWalletActivity::class.java, i, TransitionType.RIGHT_TO_LEFT)
            1 -> n.launchActivity(CustomerDefaultTipActivity::class.java, i, TransitionType.FADE)
            2 -> n.launchActivity(CustomerEditWaypointsActivity::class.java, i, TransitionType.FROM_BOTTOM)
            3 -> n.launchActivity(CustomerAddPromoActivity::class.java, i, TransitionType.FROM_BOTTOM)
            4 -> n.launchActivity(SelectAddressActivity::class.java, i, TransitionType.FROM_BOTTOM)
            5 -> n.launchActivity(TopUpStatusActivity::class.java, i, TransitionType.FROM_BOTTOM)
            // This is the same call as index 3, so indices 3 and 6 open the promo screen
            // identically.
            6 -> n.launchActivity(CustomerAddPromoActivity::class.java, i, TransitionType.FROM_BOTTOM)
            7 -> n.launchActivity(CustomerPickupDetailsActivity::class.java, i, TransitionType.FROM_BOTTOM)
            8 -> n.launchActivity(CreditCardsActivity::class.java, i, TransitionType.RIGHT_TO_LEFT)
            9 -> n.launchActivity(CustomerSelectSavedPlaceOnMapActivity::class.java, i, TransitionType.FROM_BOTTOM)
            10 -> n.launchActivity(TransactionsActivity::class.java, i, TransitionType.RIGHT_TO_LEFT)
            11 -> n.launchActivity(CustomerTripInfoActivity::class.java, i, TransitionType.RIGHT_TO_LEFT)
            // Unlike the other branches, this call passes no transition; indices 12, 19 and 20 all
            // take this path.
            12 -> n.openPaymentAccountDetails(i)
            // Indices 13, 24 and 25 make this same call with FROM_BOTTOM.
            13 -> n.openAddCreditCard(i, TransitionType.FROM_BOTTOM)
            // This is identical to indices 11 and 27: trip info sliding right to left.
            14 -> n.launchActivity(CustomerTripInfoActivity::class.java, i, TransitionType.RIGHT_TO_LEFT)
            15 -> n.launchActivity(CustomerBonusForDriverActivity::class.java, i, TransitionType.FROM_BOTTOM)
            16 -> n.launchActivity(MobileSelectOnMapActivity::class.java, i, TransitionType.FROM_BOTTOM)
            17 -> n.launchActivity(SelectTopUpMethodActivity::class.java, i, TransitionType.FADE)
            18 -> n.launchActivity(CustomerSelectPaymentActivity::class.java, i, TransitionType.FADE)
            19 -> n.openPaymentAccountDetails(i)
            20 -> n.openPaymentAccountDetails(i)
            21 -> n.launchActivity(CustomerEditStopsActivity::class.java, i,TransitionType.FADE)
            22 -> n.launchActivity(CustomerCancelOrderActivity::class.java, i, TransitionType.RIGHT_TO_LEFT)
            23 -> n.launchActivity(CustomerEditPlaceActivity::class.java, i, TransitionType.FROM_BOTTOM)
            24 -> n.openAddCreditCard(i, TransitionType.FROM_BOTTOM)
            25 -> n.openAddCreditCard(i, TransitionType.FROM_BOTTOM)
            26 -> n.launchActivity(EmergencyActivity::class.java, i, TransitionType.FADE)
            27 -> n.launchActivity(CustomerTripInfoActivity::class.java, i, TransitionType.RIGHT_TO_LEFT)
            // Index 28 is the highest handled. Any other value, negatives included, falls to the
            // else branch, which gives the same result as index 18: the payment selection screen
            // with FADE. For example, caseIndex 30 opens CustomerSelectPaymentActivity.
            28 -> n.launchActivity(TransactionDetailsActivity::class.java, i, TransitionType.RIGHT_TO_LEFT)
            else -> n.launchActivity(CustomerSelectPaymentActivity::class.java, i, TransitionType.FADE)
        }
    }
}
