/*
 * Gives a recycler row three bindings that ItemViewFactory builds over the row's item view, each
 * with its own index.
 */
package app.customer.ui

import android.view.View
import lazybindings.LazyBindings
import recycler.BaseViewHolder

class LazyBindingsViewHolder(itemView: View) : BaseViewHolder(itemView), LazyBindings {
    /**
     * NONE skips locking, so these must be read from one thread only.
     */
    val primaryBinding = lazy(LazyThreadSafetyMode.NONE, ItemViewFactory(itemView, 5))
    val secondaryBinding = lazy(LazyThreadSafetyMode.NONE, ItemViewFactory(itemView, 6))
    val tertiaryBinding = lazy(LazyThreadSafetyMode.NONE, ItemViewFactory(itemView, 7))
}
