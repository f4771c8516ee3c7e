/*
 * Binds the view with the given id in an activity, but never changes its visibility.
 */
package app.customer.ui;

import android.app.Activity;

import app.ui.binding.ViewBinder;

public final class NoOpVisibilityView extends ViewBinder {
   public NoOpVisibilityView(Activity activity, int id) {
      super(activity, id);
   }

   /**
    * Visibility requests are dropped, so the bound view keeps whatever visibility it already has.
    */
   @Override
   public final void setVisible(boolean visible) {
   }
}
