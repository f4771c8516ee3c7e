package app.ui.actions;

import android.view.View;

/** Changes a view's visibility when run (after an animation): kind 3 hides it, other kinds show it. */
public final class VisibilityAction implements Runnable {
    public final View view;
    public final int kind;

    public VisibilityAction(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.setVisibility(kind == 3 ? View.GONE : View.VISIBLE);
    }
}
