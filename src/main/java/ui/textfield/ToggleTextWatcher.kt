/*
 * Wraps a text change listener and forwards only onTextChanged, and only while enabled, so callers
 * can mute notifications by setting enabled to false.
 */
package ui.textfield

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.TextChangeListener

class ToggleTextWatcher(val watcher: TextChangeListener) : TextWatcher {
    /**
     * Starts as true and is checked on each change, so toggling it takes effect at the next edit.
     */
    var enabled = true

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (enabled) {
            watcher.onTextChanged(charSequence!!, start, before, count)
        }
    }

}
