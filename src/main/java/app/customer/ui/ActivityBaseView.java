/*
 * Binds the view with the given id in an activity through the lazy widget base.
 */
package app.customer.ui;

import android.app.Activity;

import app.ui.binding.LazyViewWidget;

public final class ActivityBaseView extends LazyViewWidget {
   public ActivityBaseView(Activity activity, int id) {
      super(activity, id);
   }
}
