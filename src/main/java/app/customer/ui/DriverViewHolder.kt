/*
 * Row holder whose four values are built only on first read, each through its own initializer.
 * Building the holder does no work beyond creating the Lazy wrappers.
 */
package app.customer.ui

import android.view.View
import app.dispatch.LambdaDispatcher
import recycler.BaseViewHolder
import app.trip.model.TripStateListener
import app.deferred.DeferredComponentInitializer as ItemLazyInitializer
import app.customer.ui.ItemViewFactory as ItemViewLazyInitializer

class DriverViewHolder(itemView: View) : TripStateListener,
    BaseViewHolder(itemView) {
  /**
   * OperationRowViewHolder reads firstLazy.value and casts it to ImageViewForTextButton, so this
   * initializer must yield that type.
   */
  val firstLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, ItemViewLazyInitializer(itemView, 1))

  val secondLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, LambdaDispatcher(27, this, null))

  val thirdLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, ItemLazyInitializer(13, itemView, this))

  /**
   * This uses the same initializer class as firstLazy, but with argument 2.
   */
  val fourthLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, ItemViewLazyInitializer(itemView, 2))
}
