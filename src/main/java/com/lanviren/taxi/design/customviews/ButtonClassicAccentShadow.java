package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The design kit's main accent button, raised with a shadow.
 */
public final class ButtonClassicAccentShadow extends AppCompatButton {

    public ButtonClassicAccentShadow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setElevation(4 * getResources().getDisplayMetrics().density);
    }
}
