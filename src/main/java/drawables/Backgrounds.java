/*
 * Builds list-item and button backgrounds that stay transparent normally and fill with the theme's
 * control highlight colour while pressed or selected; each public factory hands back a new
 * drawable from the same builder.
 */
package drawables;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;

/**
 * Backgrounds of list items and buttons: transparent, with the theme's highlight colour while
 * pressed or selected.
 */
public final class Backgrounds {
    private Backgrounds() {
    }

    public static StateListDrawable createItemBackground(Context context) {
        TypedValue value = new TypedValue();
        // Uses the theme's colorControlHighlight when the theme defines it, else a fixed colour.
        int highlight = context.getTheme().resolveAttribute(android.R.attr.colorControlHighlight, value, true)
                ? value.data : 0x1F000000;
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(highlight));
        drawable.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(highlight));
        // The empty state set matches every state, so it must come last: StateListDrawable takes
        // the first matching entry, and added earlier it would hide the pressed and selected
        // fills.
        drawable.addState(new int[0], new ColorDrawable(0));
        return drawable;
    }

    public static StateListDrawable createTouchHighlight(Context context) {
        return createItemBackground(context);
    }

    public static StateListDrawable itemBackground(Context context) {
        return createItemBackground(context);
    }

    public static StateListDrawable selectableItem(Context context) {
        return createItemBackground(context);
    }

    public static StateListDrawable buttonBackground(Context context) {
        return createItemBackground(context);
    }
}
