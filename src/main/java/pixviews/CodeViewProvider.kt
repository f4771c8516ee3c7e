package pixviews

import android.app.Activity
import app.customer.ui.StatusTextStyler
import app.ui.binding.ImageWidget
import app.ui.binding.TextViewBinder
import app.ui.binding.TextWidget
import com.itsmyride.passenger.R

/**
 * The views of the pay-with-code screen, built on first read (after the layout is set). The index
 * selects the view; 0 to 6 are used, any other index gives the status text.
 */
class CodeViewProvider(val activity: Activity, val index: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (index) {
            0 -> TextViewBinder(activity, R.id.payment_with_code_code)
            1 -> TextViewBinder(activity, R.id.payment_with_code_amount)
            2 -> StatusTextStyler(activity, R.id.payment_with_code_expiry, 0)
            3 -> ImageWidget(activity, R.id.payment_with_code_qr_code)
            4 -> TextWidget(activity, R.id.payment_with_code_copy_button)
            5 -> TextWidget(activity, R.id.payment_with_code_share_button)
            else -> StatusTextStyler(activity, R.id.payment_with_code_status, 0)
        }
    }
}
