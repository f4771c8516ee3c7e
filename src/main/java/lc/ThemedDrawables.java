/*
 * Builds route-point icons: getThemedDrawable reads the size dimension and the theme's
 * colorAccent, falling back to black when the theme has none, and passes them with the IconType's
 * constant name to PointDrawable. PointDrawable then paints a filled disc in that color with the
 * name centred on it in bold white text.
 */
package lc;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import lz.IconType;

/** Route point icons drawn in the theme's accent color: a disc with the point's letter. */
public final class ThemedDrawables {
    private ThemedDrawables() {
    }

    /** The icon of the point (A pickup, B drop-off), sizeRes (a dimension) wide and high. */
    public static Drawable getThemedDrawable(IconType type, Context context, int sizeRes) {
        int size = context.getResources().getDimensionPixelSize(sizeRes);
        TypedArray attrs = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        int color = attrs.getColor(0, Color.BLACK);
        // The TypedArray is recycled only after getColor, because an array cannot be read once it
        // has been recycled.
        attrs.recycle();
        return new PointDrawable(type.name(), color, size);
    }

    private static final class PointDrawable extends Drawable {
        private final String letter;
        private final int size;
        private final Paint disc = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

        PointDrawable(String letter, int color, int size) {
            this.letter = letter;
            this.size = size;
            disc.setColor(color);
            text.setColor(Color.WHITE);
            text.setTextAlign(Paint.Align.CENTER);
            text.setFakeBoldText(true);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // Half the shorter side keeps the disc inside the bounds. For example, 40 by 30 bounds
            // give a radius of 15, and that radius also becomes the text size.
            float radius = Math.min(bounds.width(), bounds.height()) / 2f;
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, disc);
            text.setTextSize(radius);
            // Ascent is negative and descent positive, so subtracting their half-sum centres the
            // glyphs vertically. With ascent -12 and descent 4, the baseline sits 4 pixels below
            // the centre.
            float baseline = bounds.exactCenterY() - (text.descent() + text.ascent()) / 2f;
            canvas.drawText(letter, bounds.exactCenterX(), baseline, text);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            disc.setAlpha(alpha);
            text.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter filter) {
            // Only the disc paint takes the filter, so the letter's paint is left unfiltered.
            disc.setColorFilter(filter);
        }

        @Override
        public int getOpacity() {
            // The corners outside the disc stay transparent, so the drawable is reported as
            // translucent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
