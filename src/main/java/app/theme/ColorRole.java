package app.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;

/** Colours of the UI by role, taken from the current theme's attributes. */
public enum ColorRole {
    /** Text on the map info card. */
    CARD_TEXT(android.R.attr.textColorPrimary, Color.BLACK),
    /** Text and icons on a filled button. */
    BUTTON_CONTENT(com.itsmyride.passenger.R.attr.colorOnPrimary, Color.WHITE);

    private final int attr;
    private final int fallback;

    ColorRole(int attr, int fallback) {
        this.attr = attr;
        this.fallback = fallback;
    }

    /** The role's colours (with their state variants, if the theme has any) for this context. */
    public ColorStateList resolve(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[] {attr});
        try {
            ColorStateList list = a.getColorStateList(0);
            return list != null ? list : ColorStateList.valueOf(fallback);
        } finally {
            a.recycle();
        }
    }
}
