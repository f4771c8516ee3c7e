/*
 * Card binder that exposes an image part and two text parts, each bound to a child view of the
 * card and created on first use. parts() reads all three, so calling it creates every part.
 */
package app.ui.binding

import android.app.Activity
import com.itsmyride.passenger.R
import kotlin.LazyThreadSafetyMode
import threading.ViewThreads
import ui.views.ImageValueWidget
import app.view.ValueView
import widget.ViewSet

open class LazyViewWidget(activity: Activity, id: Int) : ViewBinder(activity, id), ViewSet, app.views.TabsView {

    final override fun runOnMainThread(runnable: Runnable?) {
        ViewThreads.runOnMainThread(view, runnable)
    }

    /**
     * NONE mode skips locking, so the lazy parts must be reached from one thread only.
     */
    private val imageDataViewWidget: ImageWidget by lazy(LazyThreadSafetyMode.NONE) { ImageWidget(view, R.id.image_view) }
    private val textDataView: TextViewBinder by lazy(LazyThreadSafetyMode.NONE) { TextViewBinder(view, R.id.text_view) }
    private val numberDataView: TextViewBinder by lazy(LazyThreadSafetyMode.NONE) { TextViewBinder(view, R.id.text_view) }

    final override fun getImageWidget(): ImageValueWidget = imageDataViewWidget
    final override fun getListWidget(): ValueView = textDataView
    final override fun getDetailWidget(): ValueView = numberDataView

    /** A tap on the card goes to the listener. */
    override fun setListener(listener: java.util.function.Consumer<Any?>?) {
        // A null listener removes the click handler; otherwise each tap passes Unit.
        view.setOnClickListener(listener?.let { l -> android.view.View.OnClickListener { l.accept(Unit) } })
    }

    override fun parts(): Triple<Any?, Any?, Any?> = Triple(imageWidget, listWidget, detailWidget)
}
