package anim;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.customer.ui.TripCardViewHolder;
import app.route.MarkerAnimator;
import app.swipe.SwipeDecorator;
import app.swipe2.SwipeAnimation;

/**
 * Applies each frame of a ValueAnimator to its target; kind says how:
 * 3 the progress of a swipe animation, or the top margin (px) of a view;
 * 4 the text colour of a TextView (an ARGB animator);
 * 5 the offset of a swipe hint decoration, redrawn at once;
 * 6 the fade overlay of a trip card, which disappears as the map fades in;
 * 9 the progress of a marker animation.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public AnimationUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 3:
                if (target instanceof SwipeAnimation) {
                    ((SwipeAnimation) target).fraction = animator.getAnimatedFraction();
                } else {
                    View view = (View) target;
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    if (params instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) params).topMargin = Math.round((Float) animator.getAnimatedValue());
                        view.setLayoutParams(params);
                    }
                }
                break;
            case 4:
                ((TextView) target).setTextColor((Integer) animator.getAnimatedValue());
                break;
            case 5: {
                SwipeDecorator decorator = (SwipeDecorator) target;
                decorator.setSwipeOffset((Float) animator.getAnimatedValue());
                Object parent = decorator.getItemView().getParent();
                if (parent instanceof View) ((View) parent).invalidate();
                break;
            }
            case 6:
                ((TripCardViewHolder) target).getFadeView().setAlpha(1f - (Float) animator.getAnimatedValue());
                break;
            case 9:
                if (target instanceof MarkerAnimator) {
                    ((MarkerAnimator) target).setProgress(animator.getAnimatedFraction());
                }
                break;
            default:
                break;
        }
    }
}
