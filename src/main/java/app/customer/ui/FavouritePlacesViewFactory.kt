/*
 * Creates the favourite places screen's bindings by index: the title, a swipeable list of saved
 * places, or the empty placeholder for any other index.
 */
package app.customer.ui

import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerFavouritePlacesActivity
import app.async.AndroidListScreen
import app.swipe.SpannedViewHolderItem
import app.ui.binding.TextViewBinder
import app.ui.binding.ViewBinder

class FavouritePlacesViewFactory(val activity: CustomerFavouritePlacesActivity, val index: Int) : () -> Any?
{
    override fun invoke(): Any? = when(index)
    {
        0 -> TextViewBinder(activity, R.id.favourite_places_title)
        // Each row uses saved_place_item paired with the item_swipe_remove_background drawable;
        // swipeEnabled is set before updateSwipeHelper is called, so the update sees swipe on.
        1 -> AndroidListScreen(
                activity,
                R.id.favourite_places_recycler,
                SpannedViewHolderItem(
                    R.layout.saved_place_item,
                    R.drawable.item_swipe_remove_background,
                    SavedPlaceHolderFactory
                )
        ).apply { swipeEnabled = true; updateSwipeHelper() }
        else -> ViewBinder(activity, R.id.favourite_places_empty_placeholder)
    }
}
