/*
 * Binds the set-destination row of the order summary and reports its visibility back to the
 * activity.
 */
package app.customer.ui;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.TextWidget;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.customer.view.CustomerOrderSummaryActivity;

public final class DestinationTextViewHolder extends TextWidget {
   public final TextView text;
   public final CustomerOrderSummaryActivity activity;

   public DestinationTextViewHolder(CustomerOrderSummaryActivity activity, View view) {
      super(view);
      this.activity = activity;
      // The text is looked up in the activity, so updateText writes to that view and not to the
      // root view given to the base class.
      this.text = (TextView)activity.findViewById(R.id.order_summary_set_destination_text);
   }

   @Override
   public final void updateText(String value) {
      this.text.setText(value);
   }

   @Override
   public final void setValue(Object value) {
      this.updateText((String)value);
   }

   @Override
   public final void setVisible(boolean visible) {
      super.setVisible(visible);
      // The flag is recorded only after the base class has applied the visibility, keeping the
      // activity's record in step with the screen.
      this.activity.callbackHolder.setFlag(SummarySection.SET_DESTINATION, visible);
   }
}
