package app.geometry;

import android.graphics.Rect;
import android.view.View;

/** Rectangles of views. */
public final class ViewRects {
    private ViewRects() {
    }

    /** The view's bounds in its parent. */
    public static Rect asRect(View view) {
        return new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }
}
