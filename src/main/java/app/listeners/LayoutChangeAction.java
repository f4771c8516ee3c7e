package app.listeners;

import android.view.View;

import app.customer.ui.TripInfoSheetView;

/**
 * Layout-change listener of a screen part, picked by kind: 3 is the trip sheet's own view, whose
 * new size moves the sheet's peek height.
 */
public final class LayoutChangeAction implements View.OnLayoutChangeListener {
    public final Object owner;
    public final int kind;

    public LayoutChangeAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (kind == 3 && (bottom - top != oldBottom - oldTop)) {
            ((TripInfoSheetView) owner).updatePeekHeight();
        }
    }
}
