/*
 * Updates a text field layout when invoked. The error state shows only when there is both a
 * message and the flag, and assistive text shows whenever a message exists.
 */
package ui.textfield

import com.lanviren.taxi.design.customviews.textfield.TextFieldLayout

class ErrorStateUpdater(val errorMessage: String?, val hasError: Boolean) : (TextFieldLayout) -> Unit {
    override fun invoke(layout: TextFieldLayout) {
        layout.setError(errorMessage != null && hasError)
        layout.setShowAssistiveText(errorMessage != null)
    }
}
