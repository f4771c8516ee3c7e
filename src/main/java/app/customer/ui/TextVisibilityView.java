/*
 * Binds a text view whose hidden state is INVISIBLE rather than GONE.
 */
package app.customer.ui;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.TextViewBinder;

public final class TextVisibilityView extends TextViewBinder {
   public TextVisibilityView(View view, int id) {
      super(view, id);
   }

   @Override
   public final void setVisible(boolean visible) {
      byte visibility;
      if (visible) {
         visibility = 0;
      } else {
         // Android's INVISIBLE is 4. The hidden text still keeps its layout space, so surrounding
         // views do not move.
         visibility = 4;
      }

      ((TextView)this.view).setVisibility(visibility);
   }
}
