package ob;

import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a view by the system bars (and display cutout) on the chosen sides, for screens drawn
 * edge to edge. sides is a mask: 1 = left, 2 = bottom, 4 = right, 8 = top (13 suits a toolbar,
 * 7 a bottom panel). The view's own padding is kept and the insets are added to it.
 */
public final class ViewInsets {
    public static final int LEFT = 1;
    public static final int BOTTOM = 2;
    public static final int RIGHT = 4;
    public static final int TOP = 8;

    private ViewInsets() {
    }

    public static void applyInsets(View view, int sides) {
        applyPadding(view, sides);
    }

    public static void applyPadding(View view, int sides) {
        if (view == null) {
            return;
        }
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(
                    left + ((sides & LEFT) != 0 ? insets.left : 0),
                    top + ((sides & TOP) != 0 ? insets.top : 0),
                    right + ((sides & RIGHT) != 0 ? insets.right : 0),
                    bottom + ((sides & BOTTOM) != 0 ? insets.bottom : 0));
            return windowInsets;
        });
        ViewCompat.requestApplyInsets(view);
    }
}
