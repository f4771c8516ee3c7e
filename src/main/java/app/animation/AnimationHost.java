package app.animation;

import android.content.Context;

import app.collections.SafeLazy;

/**
 * A trip-status background drawing that reads its sizes and colours from the context b. w is the
 * width of its moving band in pixels, made on first use.
 */
public abstract class AnimationHost implements AnimatedLayer {
    public final Context b;
    public final SafeLazy w;

    protected AnimationHost(Context context) {
        this.b = context;
        this.w = new SafeLazy(new OffsetSupplier(this, 1), null);
    }
}
