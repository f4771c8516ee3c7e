/*
 * Binds a CompoundButton to a Boolean value and passes user toggles to a Consumer. The button's
 * change callback goes through CheckedChangeListener kind 0, which reads listener and
 * notifyEnabled from this object.
 */
package app.ui.binding

import android.app.Activity
import android.widget.CompoundButton
import androidx.annotation.IdRes
import contract.Checkable
import java.util.function.Consumer

class CheckBoxBinder
    (
    activity: Activity,
    @IdRes checkBoxId: Int
) : ViewBinder(activity, checkBoxId), Checkable {

    @JvmField var listener: Consumer<Boolean>? = null
    // False only while setValue changes the button, so changes made in code are not reported back
    // to listener.
    var notifyEnabled: Boolean = true

    init {
        (view as CompoundButton)
            .setOnCheckedChangeListener(CheckedChangeListener(this, 0))
    }

    override fun setListener(listener: Consumer<Boolean>?) {
        this.listener = listener
    }

    override fun setValue(value: Any?) {
        // A null or non-Boolean value throws here, before notifyEnabled is touched.
        val newState = value as Boolean
        this.notifyEnabled = false
        (view as CompoundButton).isChecked = newState
        this.notifyEnabled = true
    }
}
