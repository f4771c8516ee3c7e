/*
 * Makes a new AddressCellViewHolder2 from each row view it is given; instance is one shared
 * factory.
 */
package app.customer.ui

import android.view.View

public class AddressCellViewHolderFactory : Function1<View, AddressCellViewHolder2> {
    public override fun invoke(view: View): AddressCellViewHolder2 = AddressCellViewHolder2(view)
    public companion object {
        val instance = AddressCellViewHolderFactory()
    }
}
