package updates;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * Applies each animated color (an Integer from an ArgbEvaluator animator) to a TextView's text.
 */
public final class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView view;
    public final int kind;

    public ColorUpdateListener(TextView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        view.setTextColor((Integer) animator.getAnimatedValue());
    }
}
