package app.customer.ui;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

// Calls back with the container each time a layout pass leaves it with a new height; lastHeight
// keeps the height of the previous pass.
public final class LayoutWaiter implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewGroup container;
    public final Ref.IntRef lastHeight;
    public final Function1<ViewGroup, Unit> callback;

    public LayoutWaiter(ViewGroup container, Ref.IntRef lastHeight, Function1<ViewGroup, Unit> callback) {
        this.container = container;
        this.lastHeight = lastHeight;
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        int height = container.getHeight();
        if (height != lastHeight.element) {
            lastHeight.element = height;
            callback.invoke(container);
        }
    }
}
