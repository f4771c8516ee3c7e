/*
 * Ties a button's selected state to a follow-up task on a RecyclerView and an
 * ActionButtonViewHolder. Showing the binding selects the button and queues that task.
 */
package app.customer.ui;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch10.TaskRunnable;
import app.view.Toggleable;

public final class ButtonRecyclerBinding implements Toggleable {
   public final Button button;
   public final RecyclerView list;
   public final ActionButtonViewHolder adapterState;

   public ButtonRecyclerBinding(Button button, RecyclerView list, ActionButtonViewHolder adapterState) {
      this.button = button;
      this.list = list;
      this.adapterState = adapterState;
   }

   /**
    * Enable requests are ignored, so the button's enabled state is left as it is.
    */
   @Override
   public final void setEnabled(boolean enabled) {
   }

   @Override
   public final void setVisible(boolean visible) {
      Button button = this.button;
      button.setSelected(visible);
      if (visible) {
         // Kind 1 selects the TaskRunnable's behaviour, unlike the list binding, which passes 2.
         // The task runs after the selected state is already applied.
         button.post(new TaskRunnable(this.list, button, this.adapterState, 1));
      }
   }
}
