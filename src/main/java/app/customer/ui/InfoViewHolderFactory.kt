/*
 * A stateless function object that wraps each row view in a new LazyBindingsViewHolder.
 */
package app.customer.ui

import android.view.View

object InfoViewHolderFactory : (View) -> LazyBindingsViewHolder {
  override fun invoke(itemView: View): LazyBindingsViewHolder {
    return LazyBindingsViewHolder(itemView)
  }
}
