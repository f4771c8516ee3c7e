package app.runnables;

import android.view.View;

/** A step run later on a screen's view, chosen by kind: 4 hides the screen's empty placeholder until it has content to show. */
public final class ContentRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final View view;

    public ContentRunnable(int kind, Object owner, View view) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        if (kind == 4) {
            view.setVisibility(View.GONE);
        }
    }
}
