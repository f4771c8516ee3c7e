/*
 * Forwards each text change as a String. Type 0 sends it to the TextInputField's focusListener
 * while its updating flag is true, and any other type to the TextFieldBinder's listener while
 * ignoreChanges is true; otherwise the change is dropped.
 */
package app.ui.binding

import textwatch.SimpleTextWatcher

class TextChangeListener(val owner: ViewBinder, val type: Int) : SimpleTextWatcher(1) {
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        when (type) {
            0 -> {
                val binder = owner as TextInputField
                if (binder.updating) {
                    binder.focusListener?.accept(charSequence.toString())
                }
            }
            else -> {
                val binder = owner as TextFieldBinder
                if (binder.ignoreChanges) {
                    (binder.listener as java.util.function.Consumer<String>?)?.accept(charSequence.toString())
                }
            }
        }
    }
}
