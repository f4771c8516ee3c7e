/*
 * Reacts to edits in text fields of several view types; kind chooses both the expected view class
 * and the reaction. afterTextChanged does most of the work: it refreshes code cells, clears error
 * display on payment fields, forwards text to a listener or marks a field as edited. onTextChanged
 * acts only for kind 0. The view is cast on each callback, so a view of the wrong class fails with
 * ClassCastException at the first edit.
 */
package app.ui7

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lanviren.taxi.design.customviews.ClearableEditText
import com.lanviren.taxi.design.customviews.code.CodeEdit
import com.lanviren.taxi.design.customviews.textfield.TextFieldLayout
import com.stripe.android.view.BecsDebitAccountNumberEditText
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CvcEditText
import com.stripe.android.view.PostalCodeEditText
import com.stripe.android.view.StripeEditText

class FieldTextWatcher(
    @JvmField val view: View,
    @JvmField val kind: Int
    ) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> {}
            1 -> {
                val codeEdit = (view as CodeEdit)
                // The cells are refreshed before getCells reads them to build the code passed to
                // onCodeChanged.
                codeEdit.refreshCells()
                codeEdit.refreshSelection()
                val onchange = codeEdit.onCodeChanged
                if (onchange != null) {
                    onchange.invoke(CodeEdit.toCode(CodeEdit.getCells(codeEdit)))
                }
            }
            2 -> {
                (view as BecsDebitAccountNumberEditText).setShouldShowError(false)
            }
            3 -> {
                (view as CardMultilineWidget).`setShouldShowErrorIcon$payments_core_release`(false)
            }
            4 -> {
                val ediText = (view as CvcEditText)
                ediText.setShouldShowError(false)
                // The completion callback fires only after the error flag is cleared, and only
                // when the w0 check passes.
                if (ediText.w0.b(CvcEditText.e(ediText).c)) {
                    ediText.`getCompletionCallback$payments_core_release`().invoke()
                }
            }
            5 -> {
                (view as PostalCodeEditText).setShouldShowError(false)
            }
            6 -> {
                val listenerCode = (view as StripeEditText).j0
                // A null editable is forwarded as an empty string.
                listenerCode?.a(editable?.toString() ?: "")
            }
            else -> {
                (view as TextFieldLayout).validation.setEdited(true)
            }
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
               val editText =  (view as ClearableEditText)
                if (editText.isFocused) {
                    // The clear icon is updated only while the field is focused; it shows for
                    // non-empty text, so "a" shows it and "" hides it.
                    ClearableEditText.setClearIconVisible(editText, sequence != null && sequence.length > 0)
                }
            }
            1 -> {}
            else -> {}
        }
    }
}
