/*
 * Builds a CardViewHolder for each inflated card item view; one stateless shared instance serves
 * every caller.
 */
package app.ui5

import android.view.View

class ViewHolderConstructor : ((View) -> CardViewHolder) {
    override fun invoke(itemView: View): CardViewHolder {
        return CardViewHolder(itemView)
    }

    companion object {
        val INSTANCE: ViewHolderConstructor = ViewHolderConstructor()
    }
}
