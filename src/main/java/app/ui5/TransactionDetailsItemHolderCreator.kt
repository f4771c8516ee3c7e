/*
 * Creates transaction detail row holders from inflated item views, for use as a list holder
 * factory.
 */
package app.ui5

import android.view.View

class TransactionDetailsItemHolderCreator : ((View) -> TransactionDetailsItemHolder) {
    override fun invoke(itemView: View): TransactionDetailsItemHolder {
        return TransactionDetailsItemHolder(itemView)
    }

    companion object {
        /**
         * One shared instance is enough, because the creator keeps no state between calls.
         */
        val INSTANCE: TransactionDetailsItemHolderCreator = TransactionDetailsItemHolderCreator()
    }
}
