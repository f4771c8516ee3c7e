package pixviews

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.async.RecyclerListView
import app.pix.ui.PixKeyViewHolder
import app.support.MultiTypeHolder
import com.itsmyride.passenger.R
import app.ui.binding.ImageWidget
import app.ui.binding.TextFieldBinder
import app.ui.binding.TextViewBinder
import app.ui.binding.TextWidget
import app.ui.binding.ViewBinder

/**
 * The views of the Pix details screen, built on first read (after the layout is set). The index
 * selects the view; 0 to 11 are used, any other index gives the account type input. Indices 9, 10, 11
 * and 1 are the Pix account form's key type list and key, full name and e-mail inputs (ResultMapper 0-3).
 */
class PixViewProvider(val activity: Activity, val index: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (index) {
            0 -> TextViewBinder(activity, R.id.pix_details_key)
            1 -> TextFieldBinder(activity, R.id.pix_details_amount)
            2 -> TextViewBinder(activity, R.id.pix_details_date)
            3 -> TextViewBinder(activity, R.id.pix_details_status)
            4 -> TextWidget(activity, R.id.pix_details_share_button)
            5 -> TextViewBinder(activity, R.id.pix_details_key_type)
            6 -> TextFieldBinder(activity, R.id.pix_details_name)
            // The document block is the form's clickable region button (a Settings2, FormPresenter's SELECT_REGION).
            7 -> TextWidget(activity, R.id.pix_details_document)
            8 -> ImageWidget(activity, R.id.pix_details_bank)
            // The form's key type chips (CPF, CNPJ), each a PixKeyViewHolder.
            9 -> RecyclerListView(activity, R.id.pix_details_branch, MultiTypeHolder(R.layout.pix_key_type_item, 11) { row: android.view.View ->
                PixKeyViewHolder(row as android.widget.TextView, activity.findViewById(R.id.pix_details_branch)) }, null, RecyclerView.HORIZONTAL)
            10 -> TextFieldBinder(activity, R.id.pix_details_account)
            else -> TextFieldBinder(activity, R.id.pix_details_account_type)
        }
    }
}
