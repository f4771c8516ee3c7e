package com.lanviren.taxi.design.customviews.bottombar.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import bottombar.BottomBarLayout;

/** The bottom bar shown while there is no connection: a message and an action, laid out by its layout file. */
public final class NoInternetBottomBarLayout extends BottomBarLayout {
    public NoInternetBottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void slideIn(int kind, int duration) {
        setTranslationY((float) getHeight());
        animate().translationY(0.0f).setInterpolator(new DecelerateInterpolator()).setDuration(duration).start();
    }

    @Override
    public void slideOut(int kind, int duration) {
        setTranslationY(0.0f);
        animate().translationY((float) getHeight()).setInterpolator(new DecelerateInterpolator()).setDuration(duration).start();
    }
}
