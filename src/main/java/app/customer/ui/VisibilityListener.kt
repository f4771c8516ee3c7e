package app.customer.ui

import android.view.View
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

// Reports to the callback whenever the view's visibility changes on a layout pass.
public class VisibilityListener(public final val view: View, public final val lastVisibility: Ref.IntRef, public final val callback:Function1<Boolean, Unit>) : ViewTreeObserver.OnGlobalLayoutListener {
    public override fun onGlobalLayout() {
        // Layout passes that don't change visibility are ignored, so the callback fires once per
        // change.
        if (view.visibility == lastVisibility.element) return

        lastVisibility.element = view.visibility
        // INVISIBLE and GONE both report false.
        callback(view.visibility == View.VISIBLE)
    }
}
