package app.effects;

import android.content.Context;

/**
 * The overscroll effect of a scrolling view: built for its context and screen scale, with the
 * effect config's packed value (its color) and bounds (its padding).
 */
public final class ContextEffect {
    public final Context context;
    public final Object scale;
    public final Object packedValue;
    public final Object bounds;

    public ContextEffect(Context context, Object scale, Object packedValue, Object bounds) {
        this.context = context;
        this.scale = scale;
        this.packedValue = packedValue;
        this.bounds = bounds;
    }
}
