package compat;

import android.app.ActivityOptions;

/**
 * Activity options helpers.
 */
public final class OptionsCompat {
    private OptionsCompat() {
    }

    /** Options with no animation or other special behaviour. */
    public static ActivityOptions makeBasic() {
        return ActivityOptions.makeBasic();
    }
}
