/*
 * Base for text views whose look is set from a TextStyle value, with mode deciding how. In mode 0
 * the subclass applies the value itself through applyValue; in any other mode the subclass maps it
 * to a text appearance resource through appearanceOf. applyStyle lets a widget style take the same
 * path.
 */
package app.ui.binding

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import app.style.TextStyle as AppearanceValue
import app.view.ValueView

abstract class TextAppearanceBinder : TextViewBinder, ValueView, StyledField {

    val mode: Int

    /**
     * The Boolean constructors fix the mode, 0 here and 1 for the View form; the Int constructors
     * take the mode as given.
     */
    constructor(activity: Activity, @IdRes id: Int, @Suppress("UNUSED_PARAMETER") contextBound: Boolean) : super(activity, id){
        this.mode = 0
    }

    constructor(
        view: View,
        id: Int,
        contextBound: Boolean
    ) : super(view, id) {
        this.mode = 1
    }

    constructor(activity: Activity, @IdRes id: Int, mode: Int) : super(activity, id) {
        this.mode = mode
    }

    constructor(parent: View, @IdRes id: Int, mode: Int) : super(parent, id) {
        this.mode = mode
        if (mode != 1) parent.context
    }

    fun setAppearance(value: AppearanceValue?) {
        when (mode) {
            // A null value changes nothing in either mode.
            0 -> value?.apply { applyValue(this) }
            else -> value?.apply { (view as TextView).setTextAppearance(appearanceOf(this)) }
        }
    }

    abstract fun appearanceOf(value:AppearanceValue): Int

    /** A presenter's look (app.style.Mode) is the text style of the same place. */
    override fun applyStyle(style: app.widgets.WidgetStyle) {
        // Maps by enum ordinal, so the style enum and TextStyle must list their entries in the
        // same order; an ordinal beyond TextStyle's entries throws, and a non-enum style fails the
        // cast.
        setAppearance(AppearanceValue.values()[(style as Enum<*>).ordinal])
    }

    abstract fun applyValue(value:AppearanceValue)
}
