package c5;

import android.view.View;

/** View helpers for window insets. */
public final class g0_2 {
    private g0_2() {
    }

    /**
     * Sets (or with null clears) the view's insets listener: the view's insets go to the listener,
     * and what it returns is handed back to the framework.
     */
    public static void k(View view, q_2 listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            a2_2 result = listener.l(v, new a2_2(insets, v));
            return result != null ? result.g() : insets;
        });
    }
}
