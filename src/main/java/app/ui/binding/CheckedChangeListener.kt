/*
 * Adapts CompoundButton check changes to an owner object chosen by kind; only kind 0 is handled,
 * and for it owner must be a CheckBoxBinder.
 */
package app.ui.binding

import android.widget.CompoundButton

class CheckedChangeListener(
    val owner: Any,
    val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton,
                         checked: Boolean) {
        when (kind) {
            0 -> {
                val checkBoxBinder = owner as CheckBoxBinder
                // Skips the callback while the binder is applying a value itself.
                if (checkBoxBinder.notifyEnabled) {
                    (checkBoxBinder.listener)?.accept(checked)
                }
            }
        }
    }

}
