/*
 * Styles its Button as a themed action button once, when the holder is built, and exposes that
 * same Button through two lazily cast fields.
 */
package app.customer.ui

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.checkout.CheckoutCallbacks
import drawables.Backgrounds
import app.design.ThemeColors
import recycler.BaseViewHolder

class ActionButtonViewHolder(itemView: Button, recyclerView: RecyclerView) :
  BaseViewHolder(itemView), CheckoutCallbacks {

  init {
    itemView.background = Backgrounds.buttonBackground(itemView.context)
    itemView.setTextColor(ThemeColors.buttonText.resolve(itemView.context))
  }

  /**
   * NONE skips locking, so these fields are meant to be read on one thread; both return the same
   * itemView.
   */
  val lazyPrimary by lazy(LazyThreadSafetyMode.NONE) { itemView as Button }
  val lazySecondary by lazy(LazyThreadSafetyMode.NONE) { itemView as Button }
}
