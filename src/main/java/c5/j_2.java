package c5;

import android.os.Handler;
import android.os.Looper;

/** Handlers whose messages are not held back by sync barriers (asynchronous handlers). */
public final class j_2 {
    private j_2() {
    }

    /** An asynchronous handler on the looper (API 28 and later). */
    public static Handler b(Looper looper) {
        return Handler.createAsync(looper);
    }
}
