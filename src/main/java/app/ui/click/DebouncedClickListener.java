/*
 * Click listener that runs its Consumer once, then drops further clicks until the main thread
 * handles a posted reset. It also drops any click while the hosting Activity is finishing.
 */
package app.ui.click;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.function.Consumer;

public final class DebouncedClickListener implements View.OnClickListener, Runnable {
    /**
     * All instances share this one main-looper handler; each instance posts itself, and its run
     * clears clickPending.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public final Consumer action;
    public boolean clickPending = false;

    public DebouncedClickListener(Consumer consumer) {
        this.action = consumer;
    }

    @Override
    public final void onClick(View view) {
        boolean z;
        Context context = view.getContext();
        // A null or non-Activity context counts as not finishing, so the click still runs.
        if (context == null || !(context instanceof Activity)) {
            z = false;
        } else {
            z = ((Activity) context).isFinishing();
        }
        if (!this.clickPending && !z) {
            this.clickPending = true;
            this.action.accept(view);
            handler.post(this);
        }
    }

    @Override
    public final void run() {
        this.clickPending = false;
    }
}
