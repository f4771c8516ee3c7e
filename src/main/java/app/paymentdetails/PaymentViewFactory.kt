/*
 * Supplies a fresh binder for the payment screen on each invoke: kind 0 yields a TextViewBinder on
 * the title view, and any other kind yields an HtmlField on the content view.
 */
package app.paymentdetails

import app.ui.binding.HtmlField
import app.ui.binding.TextViewBinder
import com.itsmyride.passenger.R
import com.lanviren.taxi.android.presentation.view.flocash.FlocashPaymentActivity

class PaymentViewFactory(
    private val activity: FlocashPaymentActivity,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            0 -> TextViewBinder(activity, R.id.flocash_payment_title)
            else -> HtmlField(activity, R.id.flocash_payment_content)
        }
}
