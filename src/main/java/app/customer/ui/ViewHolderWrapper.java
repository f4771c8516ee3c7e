/*
 * Wraps a view in the base view holder and marks it diffable, adding no behaviour.
 */
package app.customer.ui;

import android.view.View;

import recycler.BaseViewHolder;
import util.compare.DiffItemContract;

public final class ViewHolderWrapper extends BaseViewHolder implements DiffItemContract {
   public ViewHolderWrapper(View view) {
      super(view);
   }
}
