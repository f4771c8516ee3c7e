/*
 * Builds the payment-selection screen's bindings by index. 0 is the add-card text and 1 the done
 * text; every other index gives the payments list, whose rows use the card_item layout and
 * PaymentViewHolderCreator. Each call returns a new instance.
 */
package app.customer.ui

import app.async.AndroidListScreen
import app.support.MultiTypeHolder
import app.ui.binding.TextWidget
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerSelectPaymentActivity

class SelectPaymentViewFactory(
    val selectPaymentsActivity: CustomerSelectPaymentActivity,
    val index: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        val activity = selectPaymentsActivity
        when (index) {
            0 -> {
                return TextWidget(activity, R.id.select_payment_add_card)
            }

            1 -> {
                return TextWidget(activity, R.id.select_payment_done)
            }

            else -> {
                // This list passes null for both the layout manager and the item decoration.
                return AndroidListScreen(
                    activity,
                    R.id.select_payment_payments,
                    MultiTypeHolder(
                        R.layout.card_item,
                        10,
                        PaymentViewHolderCreator,
                    ),
                    null,
                    true,
                    null,
                )
            }
        }
    }
}
