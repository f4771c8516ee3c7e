/*
 * Contract for a layer that draws onto a canvas at a float value and reacts to animator updates.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

public interface AnimatedLayer {
    void drawFrame(Canvas canvas, float f);

    void onAnimationUpdate(ValueAnimator valueAnimator);
}
