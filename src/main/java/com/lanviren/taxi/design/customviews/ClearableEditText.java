/*
 * Puts a clear icon in the end compound-drawable slot and empties the text when a finger lifts
 * over that slot; the static setter swaps the icon in or out and keeps the other three drawables.
 */
package com.lanviren.taxi.design.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text with a clear icon at its end; tapping the icon empties the field. The icon is
 * shown or hidden by setClearIconVisible.
 */
public final class ClearableEditText extends AppCompatEditText {
    private final Drawable clearIcon;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        if (clearIcon != null) {
            // setCompoundDrawablesRelative uses the drawable's own bounds, so they are fixed here
            // at 20 dp square.
            int size = (int) (20 * getResources().getDisplayMetrics().density);
            clearIcon.setBounds(0, 0, size, size);
        }
        setClearIconVisible(this, false);
    }

    public static void setClearIconVisible(ClearableEditText editText, boolean visible) {
        Drawable[] drawables = editText.getCompoundDrawablesRelative();
        editText.setCompoundDrawablesRelative(drawables[0], drawables[1],
                visible ? editText.clearIcon : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the end slot; with no icon there, every touch goes to the normal handling.
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            // In right-to-left layouts the end slot is on the left. Example: width 300, end
            // padding 10 and a 40-pixel icon make a lift at x 250 or more a hit.
            boolean onIcon = rtl
                    ? x <= getPaddingLeft() + end.getBounds().width()
                    : x >= getWidth() - getPaddingEnd() - end.getBounds().width();
            if (onIcon) {
                setText(null);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
