package app.transition;

import android.view.View;

/** Direct access to a view's alpha, used while animations are enabled. */
public final class ViewAlphaAccess {
    private ViewAlphaAccess() {
    }

    public static void setAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    public static float getAlpha(View view) {
        return view.getTransitionAlpha();
    }
}
