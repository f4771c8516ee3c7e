package startup;

import android.content.Context;

/**
 * Start-up work that the launcher runs on a background thread, so the main thread does not wait on it.
 * Kind 1 loads the app's default preferences file from disk (a preferences file is read once, by the
 * first caller, and every later read waits for that load).
 */
public final class BackgroundInitTask implements Runnable {
    public final Context context;
    public final int kind;

    public BackgroundInitTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).getAll();
        }
    }
}
