/*
 * Draws a bitmap that can fade from transparent to its set alpha over 200 ms while the earlier
 * drawable stays underneath. During the fade each frame asks to be redrawn; once the time is up it
 * draws as a plain bitmap.
 */
package app.network3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * A loaded image that fades in over what was shown before (the placeholder) when fadeIn is set.
 * loadedFrom tells where the bitmap came from (1 for memory); an image from memory shows at once.
 */
public final class FadeDrawable extends BitmapDrawable {
    private static final float FADE_DURATION = 200f;

    public final int loadedFrom;
    private Drawable placeholder;
    private final long startTime;
    private boolean animating;
    private int alpha = 0xFF;

    public FadeDrawable(Context context, Bitmap bitmap, Drawable placeholder, int loadedFrom, boolean fadeIn) {
        super(context.getResources(), bitmap);
        this.loadedFrom = loadedFrom;
        // Without fade, or for a memory hit, the placeholder stays null and animating stays false,
        // so draw goes straight to the plain path.
        if (fadeIn && loadedFrom != 1) {
            this.placeholder = placeholder;
            animating = true;
        }
        // The fade clock starts when the drawable is made, not at its first draw.
        startTime = SystemClock.uptimeMillis();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!animating) {
            super.draw(canvas);
            return;
        }
        // Elapsed fraction of the fade; e.g. 50 ms after creation gives 0.25, so the bitmap draws
        // at alpha 255 * 0.25 = 63.
        float normalized = (SystemClock.uptimeMillis() - startTime) / FADE_DURATION;
        if (normalized >= 1f) {
            animating = false;
            placeholder = null;
            super.draw(canvas);
            return;
        }
        if (placeholder != null) {
            placeholder.draw(canvas);
        }
        // The fading alpha applies only to this draw; the stored alpha is restored right after, so
        // values given to setAlpha are kept.
        super.setAlpha((int) (alpha * normalized));
        super.draw(canvas);
        super.setAlpha(alpha);
        // Requesting another draw keeps frames coming until the fraction reaches 1.
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        // The placeholder follows alpha and bounds changes so that it matches the bitmap fading in
        // above it.
        if (placeholder != null) {
            placeholder.setAlpha(alpha);
        }
        super.setAlpha(alpha);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (placeholder != null) {
            placeholder.setBounds(bounds);
        }
        super.onBoundsChange(bounds);
    }
}
