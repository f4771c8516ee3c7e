/*
 * Slides a view vertically by its own height as the animation progresses.
 */
package app.customer.ui;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class SlideAnimation extends Animation {
   public static final int DURATION_DEFAULT = 0;
   public int offset;

   @Override
   public final void applyTransformation(float interpolatedTime, Transformation transformation) {
      if (transformation != null) {
         Matrix matrix = transformation.getMatrix();
         if (matrix != null) {
            // For example, a view 200 pixels tall at interpolated time 0.5 is shifted down 100
            // pixels. A null transformation or matrix leaves the frame untouched.
            matrix.setTranslate(0.0F, (float)this.offset * interpolatedTime);
            return;
         }
      }
   }

   @Override
   public final void initialize(int width, int height, int parentWidth, int parentHeight) {
      super.initialize(width, height, parentWidth, parentHeight);
      // The offset comes from initialize, so frames applied before it runs shift by 0.
      this.offset = height;
   }
}
