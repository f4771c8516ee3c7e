/*
 * Binds a text view by id in an activity, passing 0 as the base binder's third argument.
 */
package app.customer.ui;

import android.app.Activity;

import app.ui.binding.TextViewBinder;

public final class ActivityTextView extends TextViewBinder {
   public ActivityTextView(Activity activity, int id) {
      super(activity, id, 0);
   }
}
