package com.lanviren.taxi.design.customviews.bottombar;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The behaviour of a bottom bar's blocker in its coordinator layout: while blocking, it takes every
 * touch, so the screen under the bar cannot be used.
 */
public class BlockingBehavior extends CoordinatorLayout.Behavior<View> {
    public final boolean blocking;

    public BlockingBehavior(boolean blocking) {
        this.blocking = blocking;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        return blocking;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        return blocking;
    }
}
