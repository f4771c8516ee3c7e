/*
 * Gives a Button list row its theme background and text color as soon as it is built. Two further
 * values are deferred to initializers that run only on the first read of each Lazy.
 */
package app.customer.ui
import app.customer.ui.ViewProvider as ButtonLazyInitializer

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.design.ThemeColors
import app.drawables.ButtonBackgrounds
import recycler.BaseViewHolder
import app.notification.ConfirmListener
import app.recycler.RecyclerLazyInitializer

class ButtonViewHolder(itemView: Button, recyclerView: RecyclerView) : ConfirmListener, BaseViewHolder(itemView) {
  init {
    itemView.background = ButtonBackgrounds.create(itemView.context)
    itemView.setTextColor(ThemeColors.text.textColor(itemView.context))
  }

  /**
   * NONE mode skips locking, so this value must only be read from one thread.
   */
  val contextLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, ButtonLazyInitializer(itemView, 1))

  /**
   * This initializer also gets the RecyclerView and this holder, and it runs on the first read of
   * recyclerLazy.value.
   */
  val recyclerLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, RecyclerLazyInitializer(itemView, recyclerView, this, 6))
}
