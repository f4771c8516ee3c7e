package interpolators;

import android.view.animation.Interpolator;

/**
 * Interpolators for scrolling while an item is dragged: kind 2 (by time held) starts slowly and
 * speeds up (t^5); any other kind (by distance past the edge) rises fast and levels off
 * ((t-1)^5 + 1).
 */
public final class ScrollInterpolator implements Interpolator {
    public final int kind;

    public ScrollInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float t) {
        if (kind == 2) {
            return t * t * t * t * t;
        }
        float u = t - 1.0f;
        return u * u * u * u * u + 1.0f;
    }
}
