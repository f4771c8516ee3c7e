/*
 * A ViewBinder whose view is a TextView and whose value is a nullable String written as its text;
 * subclasses can override setText to change how the string is shown.
 */
package app.ui.binding

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import app.view.ValueView

open class TextViewBinder : ViewBinder, ValueView, app.widgets.Settings2 {

    constructor(view: TextView) : super(view)
    constructor(activity: Activity, @IdRes id: Int) : super(activity, id)
    constructor(parent: View, @IdRes id: Int) : super(parent, id)
    constructor(activity: Activity, id: Int, index: Int) : super(activity, id)
    constructor(view: View) : super(view)
    constructor(
        view: View,
        id: Int,
        index: Int
    ) : super(view, id)

    override fun setValue(value: Any?) {
        // A value that is neither a String nor null throws ClassCastException.
        setText(value as String?)
    }

    open fun setText(value: String?) {
        (view as TextView).text = value
    }
}
