package app.ui3;

import android.view.View;

/**
 * Requests window insets for a view once it is attached to a window, then stops listening.
 * kind is kept for the caller; only kind 0 (request insets) exists.
 */
public final class InsetsAttachListener implements View.OnAttachStateChangeListener {
    public final int kind;

    public InsetsAttachListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        view.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
