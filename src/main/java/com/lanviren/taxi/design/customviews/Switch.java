/*
 * Custom switch styled entirely in code. The constructor draws the track as a rounded rectangle
 * tinted from the shared ThemeColors instance and wraps it in an inset layer drawable. It then
 * sets the thumb tint, the minimum width and empty on/off text, and turns text display off.
 */
package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import com.itsmyride.passenger.R;

import app.design.ThemeColors;

public final class Switch extends SwitchCompat {

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources resources = getResources();
        float radius = resources.getDimension(R.dimen.switch_corner_radius);
        // GradientDrawable takes an x and a y radius for each of the four corners, so one
        // dimension is repeated eight times to round every corner the same.
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};

        GradientDrawable trackDrawable = new GradientDrawable();
        trackDrawable.setShape(GradientDrawable.RECTANGLE);
        trackDrawable.setCornerRadii(radii);

        ThemeColors.Colors instance = ThemeColors.instance;
        Context context2 = getContext();
        ColorStateList trackTintList = instance.switchColors.trackTint(context2);
        // Tinting a GradientDrawable with a ColorStateList needs API 21. Older devices get only
        // the list's default color, so their track keeps one color whether the switch is checked
        // or not.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            trackDrawable.setColor(trackTintList);
        } else {
            trackDrawable.setColor(trackTintList.getDefaultColor());
        }

        LayerDrawable drawable = new LayerDrawable(new GradientDrawable[]{trackDrawable});
        int trackVerticalPadding = getResources().getDimensionPixelSize(R.dimen.switch_track_vertical_padding);
        int trackHorizontalPadding = getResources().getDimensionPixelSize(R.dimen.switch_track_vertical_padding);
        // The track is layer 0 and the only layer. Insetting it draws the track smaller than the
        // switch's bounds by the padding values read above.
        drawable.setLayerInset(0, trackHorizontalPadding, trackVerticalPadding, trackHorizontalPadding, trackVerticalPadding);

        setSwitchMinWidth(getResources().getDimensionPixelSize(R.dimen.switch_min_width));
        setTrackDrawable(drawable);
        setShowText(false);

        Context context3 = getContext();
        setThumbTintList(instance.switchColors.thumbTint(context3));

        setTextOn("");
        setTextOff("");
    }
}
