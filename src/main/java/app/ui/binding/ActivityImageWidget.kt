package app.ui.binding

import android.app.Activity
import android.view.View
import threading.ViewThreads
import widget.MainThreadExecutor

class ActivityImageWidget : ImageWidget, MainThreadExecutor, app.views.MainThreadExecutor, sm.MutableValue,
    app.widgets.MainThreadExecutor, app.widgets.Settings2 {

    constructor(activity: Activity, id: Int) : super(activity, id)

    constructor(view: View, id: Int) : super(view, id)

    /**
     * Delegates to ViewThreads with the bound view, the same as TextWidget and LazyViewWidget.
     */
    override fun runOnMainThread(runnable: Runnable?) {
        ViewThreads.runOnMainThread(view, runnable)
    }

    /** The image its presenter sends (ListPresenter's items), shown as the widget's value. */
    override fun setImage(image: images.ImageValue<*>?) {
        setValue(image)
    }

    /** As a button (an IconButtonPresenter's view, the order screen's toolbar button): a press runs the action. */
    override fun setAction(action: Runnable?) {
        view.setOnClickListener(if (action == null) null else View.OnClickListener { action.run() })
    }

    /** As a ListPresenter's view: a press on the image goes to the listener; null removes it. */
    override fun setListener(listener: java.util.function.Consumer<Any>?) {
        view.setOnClickListener(if (listener == null) null else View.OnClickListener { listener.accept(kotlin.Unit) })
    }
}
