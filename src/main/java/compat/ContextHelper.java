package compat;

import android.content.Context;
import androidx.core.content.ContextCompat;
import java.util.concurrent.Executor;

/**
 * Context helpers that work on every API level.
 */
public final class ContextHelper {
    private ContextHelper() {
    }

    /** An executor that runs tasks on the main thread. */
    public static Executor mainExecutor(Context context) {
        return ContextCompat.getMainExecutor(context);
    }
}
