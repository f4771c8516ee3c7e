package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The icon of a text button, tinted in the button's text color.
 */
public final class ImageViewForTextButton extends AppCompatImageView {

    public ImageViewForTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTint(int color) {
        setImageTintList(ColorStateList.valueOf(color));
    }
}
