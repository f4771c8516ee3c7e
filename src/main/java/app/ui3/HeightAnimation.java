package app.ui3;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's layout height from one value to another. A negative start (WRAP_CONTENT or
 * MATCH_PARENT) starts from the measured height. With kind 1 the height goes back to
 * WRAP_CONTENT once the animation ends, so the content can resize again.
 */
public final class HeightAnimation extends Animation {
    public final View view;
    public final int from;
    public final int to;
    public final int kind;

    public HeightAnimation(View view, int from, int to, int kind) {
        this.view = view;
        this.from = from < 0 ? view.getHeight() : from;
        this.to = to;
        this.kind = kind;
    }

    @Override
    protected void applyTransformation(float t, Transformation transformation) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (t >= 1f && kind == 1) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            params.height = from + Math.round((to - from) * t);
        }
        view.setLayoutParams(params);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
