/*
 * Sets an EditText's selection range when invoked; both indices must lie within the current text.
 */
package ui.textfield

import android.widget.EditText

class SelectionSetter(val selectionStart: Int, val selectionEnd: Int) : (EditText) -> Unit {
    override fun invoke(editText: EditText) {
        editText.setSelection(selectionStart, selectionEnd)
    }
}
