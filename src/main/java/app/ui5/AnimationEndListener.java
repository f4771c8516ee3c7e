package app.ui5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.widget.TextView;

import app.theme.MetricsFactory;

/**
 * Finishes an animation of a view when it ends. Kind 0 leaves the text in the theme's collapsed
 * colour (text palette colour 2), also when the colour fade was cancelled half way.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    public final Context context;

    public AnimationEndListener(int kind, Object target, Context context) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 0) {
            ((TextView) target).setTextColor(MetricsFactory.holder.get(context).textColors().color(2));
        }
    }
}
