package app.ui.binding

import android.app.Activity
import androidx.annotation.IdRes

/** A text button of a screen: its label is the bound value, and it runs the action set on click. */
class ActionButton(activity: Activity, @IdRes id: Int) : TextViewBinder(activity, id) {

    fun setOnClick(action: Runnable?) {
        if (action == null) view.setOnClickListener(null) else view.setOnClickListener { action.run() }
    }
}
