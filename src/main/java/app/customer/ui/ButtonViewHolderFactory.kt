package app.customer.ui

import android.view.View
import com.itsmyride.passenger.R

/**
 * Builds wrappers for button rows; the item layout must contain R.id.button_item.
 */
internal object ButtonViewHolderFactory : (View) -> ViewHolderWrapper {

    override fun invoke(item: View): ViewHolderWrapper {
        val holder = ViewHolderWrapper(item)
        // Fails early when the item layout has no button.
        val button: View = item.findViewById<View>(R.id.button_item)!!
        return holder
    }
}
