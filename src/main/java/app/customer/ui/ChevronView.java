/*
 * Shows an up or down chevron image from a Boolean value and remembers the last expanded state.
 */
package app.customer.ui;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.ViewBinder;
import app.ui.widget.ValueWidget;

import com.itsmyride.passenger.R;

import java.util.function.Consumer;

public final class ChevronView extends ViewBinder implements ValueWidget {
   public boolean expanded;

   public ChevronView(View view, int id) {
      super(view, id);
   }

   /**
    * The listener is discarded, so taps on the chevron report nothing through this widget.
    */
   @Override
   public final void bindListener(Consumer listener) {
   }

   @Override
   public final void setValue(Object value) {
      Boolean bool = (Boolean)value;
      // A null value counts as collapsed. For example, null or false shows the down chevron, and
      // true shows the up one.
      this.expanded = bool != null ? bool : false;
      ((ImageView)this.view).setImageResource(this.expanded ? R.drawable.ic_chevron_up : R.drawable.ic_chevron_down);
   }
}
