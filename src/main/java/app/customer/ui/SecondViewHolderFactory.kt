/*
 * Makes a new DriverViewHolder from each row view; instance is one shared factory.
 */
package app.customer.ui

import android.view.View

class SecondViewHolderFactory : Function1<View, DriverViewHolder> {
    override fun invoke(view: View): DriverViewHolder = DriverViewHolder(view)
    companion object {
        val instance = SecondViewHolderFactory()
    }
}
