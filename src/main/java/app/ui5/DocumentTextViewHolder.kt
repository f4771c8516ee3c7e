/*
 * View holder for a document text item that binds its text field from the item view by id.
 */
package app.ui5
import app.ui.binding.TextFieldBinder as TextFieldHolder

import android.view.View
import com.itsmyride.passenger.R.id as ViewIds
import documents.TextFieldItem

class DocumentTextViewHolder(
    itemView: View
) : DocumentViewHolder(itemView), TextFieldItem {
    val textField = TextFieldHolder(itemView, ViewIds.document_text_item_textfield)
}
