/*
 * Applies input settings read from XML to an EditText when invoked, and skips each setting whose
 * value is at or below its unset marker.
 */
package ui.textfield

import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.widget.EditText

class EditTextConfigurator(val inputType: Int, val digits: String?, val maxLength: Int, val maxLines: Int, val singleLine: Boolean) : (EditText) -> Unit {
    override fun invoke(editText: EditText) {
        // A zero or negative input type leaves the field's current type unchanged.
        if (inputType > 0) {
            editText.inputType = inputType
        }
        if (digits != null) {
            editText.keyListener = DigitsKeyListener.getInstance(digits)
        }
        // Only negative values skip this, so a max length of 0 blocks all input. The new filter
        // replaces every existing filter.
        if (maxLength >= 0) {
            editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
        // Always applied, whatever the other attributes hold; before max lines, which turning it off resets.
        editText.setSingleLine(singleLine)
        // Here 0 also counts as unset, unlike max length.
        if (maxLines > 0) {
            editText.maxLines = maxLines
        }
    }
}
