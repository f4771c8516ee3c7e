/*
 * Holds one Android View, found by id in an activity or a parent view or passed in directly, and
 * maps the enabled, visible and description settings onto it. Subclasses cast view to the widget
 * type they bind.
 */
package app.ui.binding

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import app.view.Toggleable

open class ViewBinder : Toggleable {

    @JvmField
    val view: View

    constructor(view: View) {
        this.view = view
    }

    constructor(activity: Activity, @IdRes id: Int) {
        // Throws NullPointerException when the id is not in the activity's current layout, so
        // binders must be built after that layout is set.
        this.view = activity.findViewById<View>(id)!!
    }

    constructor(parent: View, @IdRes id: Int) {
        this.view = parent.findViewById<View>(id)!!
    }

    final override fun setDescription(description: String?) {
        view.contentDescription = description
    }

    override fun setEnabled(value: Boolean) {
        view.isEnabled = value
    }

    override fun setVisible(value: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        view.visibility = if (value) View.VISIBLE else View.GONE
    }
}
