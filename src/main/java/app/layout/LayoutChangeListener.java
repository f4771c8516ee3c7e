package app.layout;

import android.view.View;

/**
 * A one-shot layout listener of a list (kind 2: a swipe list waiting for a pending layout before
 * it reads positions): after the next layout it takes itself off the view.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final Object owner;
    public final int kind;

    public LayoutChangeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
    }
}
