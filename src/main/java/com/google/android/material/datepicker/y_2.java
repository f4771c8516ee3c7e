package com.google.android.material.datepicker;

import android.content.Context;
import android.util.DisplayMetrics;
import app.widget.PositionScroller;

/**
 * Smooth scroller of the app's lists and calendar rows: it brings the target item to the start of
 * the list, at 100 ms per inch. kind is kept as the callers pass it (2 for every current one).
 */
public final class y_2 extends PositionScroller {
    public final int kind;

    public y_2(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 100f / displayMetrics.densityDpi;
    }
}
