/*
 * Turns visibility requests into either an animated progress placeholder or the view's selected
 * state, depending on the mode fixed at construction.
 */
package app.customer.ui;

import android.view.View;

import app.anim.ReversibleAnimator;
import app.ui.binding.ViewBinder;

import com.lanviren.taxi.design.customviews.ProgressPlaceholder;

public final class PlaceholderVisibilityView extends ViewBinder {
   public final int mode;

   public PlaceholderVisibilityView(View view, int id, int mode) {
      super(view, id);
      this.mode = mode;
   }

   @Override
   public final void setVisible(boolean visible) {
      // Mode 0 expects the bound view to be a ProgressPlaceholder, and any other view type fails
      // the cast.
      switch(this.mode) {
         case 0:
            ProgressPlaceholder placeholder = (ProgressPlaceholder)this.view;
            int visibility;
            if (visible) {
               visibility = 0;
            } else {
               visibility = 8;
            }

            ReversibleAnimator animator = placeholder.animator;
            // A request matching the stored target is a no-op. This keeps repeated calls from
            // restarting or reversing the animator.
            if (visibility != placeholder.targetVisibility) {
               placeholder.targetVisibility = visibility;
               if (visibility == 0) {
                  placeholder.setVisibility(0);
                  label31: {
                     ReversibleAnimator current = animator;
                     // Showing only touches the animator if it was last reversed. If it is still
                     // running it is reversed back in place, otherwise it is started fresh.
                     if (animator.reversed) {
                        if (animator.isRunning()) {
                           current = animator;
                           animator.reverse();
                        } else {
                           current = animator;
                           animator.start();
                        }
                     }

                     animator = current;
                  }

                  animator.reversed = false;
               } else {
                  // Hiding reverses the animator once and marks it reversed. A second hide is
                  // already filtered out by the target check above.
                  if (!animator.reversed) {
                     animator.reverse();
                  }

                  animator.reversed = true;
               }
            }
            break;
         // Every mode other than 0 maps visibility onto the view's selected state instead.
         default:
            this.view.setSelected(visible);
      }
   }
}
