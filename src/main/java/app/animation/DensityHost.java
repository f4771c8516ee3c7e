package app.animation;

import android.content.Context;

/**
 * A trip-status background drawing whose sizes scale with the density of the context a.
 */
public abstract class DensityHost implements AnimatedLayer {
    public final Context a;

    protected DensityHost(Context context) {
        this.a = context;
    }
}
