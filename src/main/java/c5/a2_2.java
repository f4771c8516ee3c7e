package c5;

import android.view.View;
import android.view.WindowInsets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets as the app's insets listeners see them. Wraps androidx's WindowInsetsCompat;
 * a.f(typeMask) gives the insets of the given types (WindowInsetsCompat.Type masks).
 */
public final class a2_2 {
    public final a a;

    public a2_2(WindowInsetsCompat insets) {
        this.a = new a(insets);
    }

    public a2_2(WindowInsets insets) {
        this(WindowInsetsCompat.toWindowInsetsCompat(insets));
    }

    public a2_2(WindowInsets insets, View view) {
        this(WindowInsetsCompat.toWindowInsetsCompat(insets, view));
    }

    /** The platform insets to hand back to the framework. */
    public WindowInsets g() {
        return a.a.toWindowInsets();
    }

    /** Holds the compat insets and answers typed lookups. */
    public static final class a {
        public final WindowInsetsCompat a;

        a(WindowInsetsCompat insets) {
            this.a = insets;
        }

        /** The insets of the types in typeMask (systemBars | displayCutout ... as in WindowInsetsCompat.Type). */
        public t4.d_2 f(int typeMask) {
            return t4.d_2.a(a.getInsets(typeMask));
        }
    }
}
