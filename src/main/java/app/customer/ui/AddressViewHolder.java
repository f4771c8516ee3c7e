/*
 * Shows a pickup address as two text lines. Each line is hidden whenever its text is null, so a
 * one-line address takes up no space for the missing line.
 */
package app.customer.ui;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.TextWidget;
import app.ui.widget.TwoLineText;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.customer.view.CustomerOrderSummaryActivity;

public final class AddressViewHolder extends TextWidget implements TwoLineText {
   public final TextView firstLine;
   public final TextView secondLine;

   public AddressViewHolder(CustomerOrderSummaryActivity activity, View view) {
      super(view);
      // Both lines are looked up in the activity, not inside the view passed to the base class, so
      // those ids must exist in the activity's layout.
      this.firstLine = (TextView)activity.findViewById(R.id.order_summary_pickup_address_first_line);
      this.secondLine = (TextView)activity.findViewById(R.id.order_summary_pickup_address_second_line);
   }

   @Override
   public final void setText3(String text) {
      TextView line = this.firstLine;
      line.setText(text);
      byte visibility;
      // Android's VISIBLE is 0 and GONE is 8. An empty string is not null, so it keeps the line
      // visible but blank.
      if (text != null) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      line.setVisibility(visibility);
   }

   @Override
   public final void setValue(Object value) {
      // The cast lets a null value through, which hides the first line, but any non-String value
      // throws ClassCastException.
      this.setText3((String)value);
   }

   @Override
   public final void setSecondLine(String text) {
      TextView line = this.secondLine;
      line.setText(text);
      byte visibility;
      if (text != null) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      line.setVisibility(visibility);
   }
}
