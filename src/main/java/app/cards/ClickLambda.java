package app.cards;

import android.app.Activity;
import android.view.View;

/**
 * A click bound to a screen; kind 11 is the order screen's close button: it closes the screen
 * (runs it when it is a runnable close action, finishes it when it is an activity).
 */
public final class ClickLambda implements View.OnClickListener, Runnable {
    public final Object target;
    public final int kind;

    public ClickLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (target instanceof Runnable) {
            ((Runnable) target).run();
        } else if (target instanceof Activity) {
            ((Activity) target).finish();
        }
    }

    @Override
    public void run() {
        onClick(null);
    }
}
