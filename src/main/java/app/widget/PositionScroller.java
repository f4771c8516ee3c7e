package app.widget;

import android.content.Context;
import androidx.recyclerview.widget.LinearSmoothScroller;

/** Smoothly scrolls a list to the position set as its target. */
public class PositionScroller extends LinearSmoothScroller {
    public PositionScroller(Context context) {
        super(context);
    }
}
