/*
 * Function object that wraps each given item view in a new CardViewHolder.
 */
package app.customer.ui

import android.view.View

object ItemViewHolderFactory : (View)->CardViewHolder {
    override fun invoke(item: View)       = CardViewHolder(item)
}
