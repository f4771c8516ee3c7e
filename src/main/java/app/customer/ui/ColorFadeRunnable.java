/*
 * Fades a view's background from a given colour to a fixed end colour when run, for example after
 * being posted to the view.
 */
package app.customer.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

import com.lanviren.taxi.customer.view.CustomerMainActivity;

public final class ColorFadeRunnable implements Runnable {
   public final int kind;
   public final int color;
   public final View view;

   public ColorFadeRunnable(View view, int color, int kind) {
      this.kind = kind;
      this.color = color;
      this.view = view;
   }

   @Override
   public final void run() {
      int i = 0;
      // Both kinds build the same transition, so kind does not change the result.
      switch(this.kind) {
         case 0: {
            i = CustomerMainActivity.ZERO_INDEX;
            ColorDrawable startColor = new ColorDrawable(this.color);
            ColorDrawable endColor = new ColorDrawable(16777215);
            TransitionDrawable transition = new TransitionDrawable(new Drawable[]{startColor, endColor});
            transition.setCrossFadeEnabled(true);
            this.view.setBackground(transition);
            // A TransitionDrawable starts on its first layer. The cross-fade fades the first layer
            // out while the second fades in, and the transition lasts 1000 milliseconds.
            transition.startTransition(1000);
            return;
         }
         default: {
            i = CustomerMainActivity.ZERO_INDEX;
            ColorDrawable startColor = new ColorDrawable(this.color);
            ColorDrawable endColor = new ColorDrawable(16777215);
            TransitionDrawable transition = new TransitionDrawable(new Drawable[]{startColor, endColor});
            transition.setCrossFadeEnabled(true);
            this.view.setBackground(transition);
            transition.startTransition(1000);
            return;
         }
      }
   }
}
