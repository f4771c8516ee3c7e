/*
 * Lays out an icon view and a label view in a horizontal row, centred vertically; both are made in
 * the constructor and exposed as fields and through getters.
 */
package com.lanviren.taxi.design.customviews.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A chip of a filter row: an optional icon before a label, side by side. hasIcon tells whether
 * the icon slot is shown.
 */
public class ImageTextChip extends LinearLayout {
    public final ImageView iconView;
    public final TextView labelView;
    public boolean hasIcon;

    public ImageTextChip(Context context) {
        this(context, null);
    }

    public ImageTextChip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        // The icon starts GONE, so a chip without an icon takes no room for it.
        iconView.setVisibility(View.GONE);
        labelView = new TextView(context);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Returns the very view held in the field, not a copy.
     */
    public ImageView getImageView() {
        return iconView;
    }

    public TextView getTextView() {
        return labelView;
    }
}
