/*
 * Fragment that hands the ride to its superclass and keeps the first list it is given as items.
 */
package app.ui.list;

import androidx.fragment.app.n_2;

import network.settings.Ride;

import java.util.ArrayList;
import java.util.List;

public final class ItemsFragment extends n_2 {
    public final List items;

    public ItemsFragment(Ride ride, ArrayList arrayList, ArrayList arrayList2) {
        super(ride);
        this.items = arrayList;
    }
}
