/*
 * Picks the animation resource for a screen entering or leaving by transition kind, returning 0
 * for kinds a method does not map. It also animates single views: collapse shrinks a view's height
 * frame by frame and then hides it, and fadeIn shows a view and raises its alpha to opaque.
 */
package app.ui3;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import app.transition.TransitionType;

/** Screen transition animations and small view animations (collapse, fade in). */
public abstract class AnimationUtils2 {

    /** Animation resource for the screen being opened. */
    public static int enterAnimation(TransitionType transition) {
        // FADE and PRIMARY share the fade; TO_BOTTOM and any unlisted kind fall to default and
        // give 0, and a null transition throws when switched on.
        switch (transition) {
            case FADE:
            case PRIMARY:
                return android.R.anim.fade_in;
            case LEFT_TO_RIGHT:
                return android.R.anim.slide_in_left;
            case RIGHT_TO_LEFT:
                return com.itsmyride.passenger.R.anim.m3_side_sheet_enter_from_right;
            case FROM_BOTTOM:
                return com.itsmyride.passenger.R.anim.abc_slide_in_bottom;
            default:
                return 0;
        }
    }

    /** Animation resource for the screen being left. */
    public static int exitAnimation(TransitionType transition) {
        // The bottom case here is TO_BOTTOM, so FROM_BOTTOM gives 0 on exit.
        switch (transition) {
            case FADE:
            case PRIMARY:
                return android.R.anim.fade_out;
            case LEFT_TO_RIGHT:
                return android.R.anim.slide_out_right;
            case RIGHT_TO_LEFT:
                return com.itsmyride.passenger.R.anim.m3_side_sheet_exit_to_left;
            case TO_BOTTOM:
                return com.itsmyride.passenger.R.anim.abc_slide_out_bottom;
            default:
                return 0;
        }
    }

    /** Shrinks the view's height to 0 over the duration, then hides it. */
    public static void collapse(final View view, int duration) {
        // Read once, before animating, so the view should already be measured; with 0 the view
        // just stays at height 0 and then goes GONE.
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float t, Transformation transformation) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // On the last frame the height is not reset; the view is hidden instead.
                if (t >= 1f) {
                    view.setVisibility(View.GONE);
                } else {
                    // Example: initialHeight 200 at t 0.25 gives 200 - 50 = 150 pixels.
                    params.height = initialHeight - (int) (initialHeight * t);
                    view.setLayoutParams(params);
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /** Shows the view and fades it from transparent to opaque over the duration. */
    public static void fadeIn(View view, long duration) {
        // Alpha goes to 0 before the view is made visible, so it does not appear opaque for a
        // frame.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).start();
    }
}
