/*
 * Shows a styled text value in a TextView by turning it into spanned text with the view's context
 * through SpannableFormatter; a null value clears the text.
 */
package app.ui.binding

import android.app.Activity
import android.widget.TextView
import androidx.annotation.IdRes
import contract.FormattedText
import richtext.StyledText as SpannableValue
import text.SpannableFormatter.buildSpannedText

open class FormattedTextBinder : ViewBinder, FormattedText {

    constructor(activity: Activity, @IdRes viewId:Int) : super(activity, viewId)

    override fun setValue(value: Any?) {
        // A value of any other non-null type throws ClassCastException here.
        val spannable = value as SpannableValue?
        if (spannable == null)
            (view as TextView).text = null
        else
            (view as TextView).text =
                buildSpannedText(view.context, spannable)
    }

}
