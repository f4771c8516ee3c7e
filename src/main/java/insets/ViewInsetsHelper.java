/*
 * Every public entry point ends in one of two listeners, one for padding and one for margins, and
 * the boolean variants first fold their flags into the side mask through sidesOf. Both listeners
 * take a snapshot of the view's spacing once, then rebuild it from that snapshot on each insets
 * dispatch, so repeated dispatches never pile up. ViewCompat keeps one such listener per view, so
 * a later call on the same view replaces the earlier one. The insets are returned unchanged.
 */
package insets;

import android.view.View;
import android.view.ViewGroup;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps views clear of the system bars when a screen draws edge to edge. sides is a bit set:
 * 1 left, 2 bottom, 4 right, 8 top (13 suits a toolbar, 7 a bottom panel). The bar insets on
 * those sides are added to the view's own padding or margins (as they were when this was
 * called), again on every insets change.
 */
public final class ViewInsetsHelper {
    public static final int LEFT = 1;
    public static final int BOTTOM = 2;
    public static final int RIGHT = 4;
    public static final int TOP = 8;

    private ViewInsetsHelper() {
    }

    public static void applyPaddingInsets(View view, int sides) {
        // Read before the listener is set so each dispatch adds the bars to the original padding.
        // For example, top padding 16 and a status bar of 24 with TOP set gives 40 on every
        // dispatch, not 64 after a second one.
        final int left = view.getPaddingLeft();
        final int top = view.getPaddingTop();
        final int right = view.getPaddingRight();
        final int bottom = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            // The display cutout is asked for together with the bars, so each side gets the larger
            // of the two, which keeps content out of a notch as well.
            Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(left + ((sides & LEFT) != 0 ? bars.left : 0),
                    top + ((sides & TOP) != 0 ? bars.top : 0),
                    right + ((sides & RIGHT) != 0 ? bars.right : 0),
                    bottom + ((sides & BOTTOM) != 0 ? bars.bottom : 0));
            return windowInsets;
        });
        // Asks for a dispatch now, so the spacing applies without waiting for the next insets
        // change.
        ViewCompat.requestApplyInsets(view);
    }

    public static void applyMarginInsets(View view, int sides) {
        // A view whose layout params hold no margins is left as it is and gets no listener.
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) return;
        ViewGroup.MarginLayoutParams initial = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        final int left = initial.leftMargin;
        final int top = initial.topMargin;
        final int right = initial.rightMargin;
        final int bottom = initial.bottomMargin;
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            params.leftMargin = left + ((sides & LEFT) != 0 ? bars.left : 0);
            params.topMargin = top + ((sides & TOP) != 0 ? bars.top : 0);
            params.rightMargin = right + ((sides & RIGHT) != 0 ? bars.right : 0);
            params.bottomMargin = bottom + ((sides & BOTTOM) != 0 ? bars.bottom : 0);
            // Setting the params back makes the view lay out again; changing the fields alone
            // would not.
            v.setLayoutParams(params);
            return windowInsets;
        });
        ViewCompat.requestApplyInsets(view);
    }

    public static void applyPadding(View view, int sides) {
        applyPaddingInsets(view, sides);
    }

    public static void applyInsets(View view, int sides) {
        applyPaddingInsets(view, sides);
    }

    public static void applyMargin(View view, int sides) {
        applyMarginInsets(view, sides);
    }

    /** Pads the view by the bar insets of the chosen sides. */
    public static void applyWindowInsets(View view, boolean left, boolean top, boolean right, boolean bottom) {
        applyPaddingInsets(view, sidesOf(left, top, right, bottom));
    }

    public static void applyEdgeToEdge(View view, boolean left, boolean top, boolean right, boolean bottom) {
        applyPaddingInsets(view, sidesOf(left, top, right, bottom));
    }

    /**
     * For example, left and bottom set gives 1 | 2 = 3.
     */
    private static int sidesOf(boolean left, boolean top, boolean right, boolean bottom) {
        return (left ? LEFT : 0) | (top ? TOP : 0) | (right ? RIGHT : 0) | (bottom ? BOTTOM : 0);
    }
}
