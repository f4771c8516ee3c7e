package app.ui.binding

import android.app.Activity
import android.view.View
import threading.ViewThreads
import widget.MainThreadExecutor

class ActivityImageWidget : ImageWidget, MainThreadExecutor {

    constructor(activity: Activity, id: Int) : super(activity, id)

    constructor(view: View, id: Int) : super(view, id)

    /**
     * Delegates to ViewThreads with the bound view, the same as TextWidget and LazyViewWidget.
     */
    override fun runOnMainThread(runnable: Runnable?) {
        ViewThreads.runOnMainThread(view, runnable)
    }
}
