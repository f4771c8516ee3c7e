package threading;

import android.os.Looper;
import android.view.View;

/**
 * Runs view work on the main thread.
 */
public final class ViewThreads {
    private ViewThreads() {
    }

    /** Runs at once when called on the main thread, else posts the work to the view. */
    public static void runOnMainThread(View view, Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            view.post(runnable);
        }
    }
}
