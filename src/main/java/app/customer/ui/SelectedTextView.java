/*
 * Binds a text view by id and marks it selected each time its text is set.
 */
package app.customer.ui;

import android.app.Activity;
import android.widget.TextView;

import app.ui.binding.TextViewBinder;

public final class SelectedTextView extends TextViewBinder {
   public SelectedTextView(Activity activity, int id) {
      super(activity, id);
   }

   @Override
   public final void setText(String text) {
      // The view is reselected after every text change, not just once, so a new text always leaves
      // the view selected.
      super.setText(text);
      ((TextView)this.view).setSelected(true);
   }

   @Override
   public final void setValue(Object value) {
      this.setText((String)value);
   }
}
