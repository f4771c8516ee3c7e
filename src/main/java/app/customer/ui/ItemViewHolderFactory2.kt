/*
 * A stateless function object that wraps each row view in a new ServiceItemViewHolder.
 */
package app.customer.ui

import android.view.View

object ItemViewHolderFactory2 : (View) -> ServiceItemViewHolder {
  override fun invoke(itemView: View): ServiceItemViewHolder {
    return ServiceItemViewHolder(itemView)
  }
}
