/*
 * Exposes the LazyFieldsViewHolder constructor, under a local alias, as a function from View to
 * holder.
 */
package app.customer.ui
import app.customer.ui.LazyFieldsViewHolder as TripInfoItemViewHolder

import android.view.View

object TripInfoHolderFactory {
    val holderConstructor: (View) -> TripInfoItemViewHolder = ::TripInfoItemViewHolder
}
