package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import app.ui3.AnimationUtils2;

/** Short view animations: collapse a view's height, or fade a view out and hide it. */
public final class ViewAnimations {
    private ViewAnimations() {
    }

    public static void collapse(View view, int duration) {
        AnimationUtils2.collapse(view, duration);
    }

    /** Fades the view out over the duration and then sets it GONE. */
    public static void hide(final View view, long duration) {
        view.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
            }
        }).start();
    }
}
