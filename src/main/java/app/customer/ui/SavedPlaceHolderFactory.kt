package app.customer.ui

import android.view.View

// Makes the holder of a saved place row (saved_place_item).
object SavedPlaceHolderFactory : (View) -> SavedPlaceViewHolder {
    override fun invoke(view: View): SavedPlaceViewHolder = SavedPlaceViewHolder(view)
}
