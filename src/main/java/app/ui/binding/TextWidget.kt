package app.ui.binding

import android.app.Activity
import android.view.View
import android.widget.TextView
import threading.ViewThreads
import app.widgets.Settings2

open class TextWidget : ViewBinder, Settings2 {

    constructor(view: View) : super(view)

    constructor(activity: Activity, id: Int) : super(activity, id)

    constructor(parent: View, id: Int) : super(parent, id)

    final override fun runOnMainThread(runnable: Runnable?) {
        ViewThreads.runOnMainThread(view, runnable)
    }

    /** Each click of the view goes to the listener (the presenter's callback) with the view's text. */
    override fun setListener(listener: Any?) {
        view.setOnClickListener(if (listener !is java.util.function.Consumer<*>) null else android.view.View.OnClickListener {
            @Suppress("UNCHECKED_CAST")
            (listener as java.util.function.Consumer<Any?>).accept((view as? TextView)?.text?.toString() ?: "")
        })
    }

    /** A click action (as a presenter's part sets it) is a listener of each click. */
    override fun setAction(action: Runnable?) = setListener(action?.let { java.util.function.Consumer<Any?> { _ -> it.run() } })

    /**
     * Any value that is not a String throws ClassCastException. Null reaches the TextView and
     * empties it.
     */
    override fun setValue(value: Any?) {
        updateText(value as String?)
    }

    /**
     * Views that are not a TextView are left unchanged without error.
     */
    open fun updateText(text: String?) {
        val view = view
        if (view is TextView) {
            view.text = text
        }
    }
}
