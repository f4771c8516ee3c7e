/*
 * Draws the image as usual and, while the flag set by setIndicatorEnabled is on, paints a filled
 * circle in its top end corner inside the padding.
 */
package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image with a small dot at its top end corner, shown while the indicator is enabled (for
 * example unread items behind a menu icon).
 */
public final class ImageViewWithIndicator extends AppCompatImageView {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean indicatorEnabled;

    public ImageViewWithIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.rgb(0xE5, 0x39, 0x35));
    }

    public void setIndicatorEnabled(boolean enabled) {
        // Redraws only when the flag really changes.
        if (indicatorEnabled != enabled) {
            indicatorEnabled = enabled;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The dot is drawn after the image so it lies on top.
        super.onDraw(canvas);
        if (!indicatorEnabled) {
            return;
        }
        // A tenth of the shorter side: a 48x48 view gets a 4.8-pixel dot, one radius in from the
        // top padding and from the end edge.
        float radius = Math.min(getWidth(), getHeight()) / 10.0f;
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        float cx = rtl ? getPaddingLeft() + radius : getWidth() - getPaddingRight() - radius;
        float cy = getPaddingTop() + radius;
        canvas.drawCircle(cx, cy, radius, dotPaint);
    }
}
