package pixviews

import android.app.Activity
import com.itsmyride.passenger.R
import app.ui.binding.ImageWidget
import app.ui.binding.TextFieldBinder
import app.ui.binding.TextViewBinder
import app.ui.binding.TextWidget
import app.ui.binding.ViewBinder

/**
 * The views of the Pix details screen, built on first read (after the layout is set). The index
 * selects the view; 0 to 11 are used, any other index gives the account type text.
 */
class PixViewProvider(val activity: Activity, val index: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (index) {
            0 -> TextViewBinder(activity, R.id.pix_details_key)
            1 -> TextViewBinder(activity, R.id.pix_details_amount)
            2 -> TextViewBinder(activity, R.id.pix_details_date)
            3 -> TextViewBinder(activity, R.id.pix_details_status)
            4 -> TextWidget(activity, R.id.pix_details_share_button)
            5 -> TextViewBinder(activity, R.id.pix_details_key_type)
            6 -> TextFieldBinder(activity, R.id.pix_details_name)
            // The document block is the form's clickable region button (a Settings2, FormPresenter's SELECT_REGION).
            7 -> TextWidget(activity, R.id.pix_details_document)
            8 -> ImageWidget(activity, R.id.pix_details_bank)
            9 -> TextViewBinder(activity, R.id.pix_details_branch)
            10 -> TextViewBinder(activity, R.id.pix_details_account)
            else -> TextViewBinder(activity, R.id.pix_details_account_type)
        }
    }
}
