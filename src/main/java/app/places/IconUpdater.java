/*
 * Fills place-list view holders with text and icons. When kind is 0, a PlaceItem becomes a
 * priority message row with a speaker icon. For any other kind, the branch depends on the concrete
 * PlaceListItem class: an add-new row, a home/work row or a saved place row. Icons are loaded
 * through RideUtils with the presenter's context. Home and work titles come from the presenter's
 * address labels.
 */
package app.places;

import app.customer.ui.AddPlaceViewHolder;
import app.customer.ui.PriorityMessageViewHolder;
import app.customer.ui.SavedPlaceViewHolder;
import app.fare2.RideUtils;
import app.style.Mode;
import util.compare.DiffItemContract;
import util.compare.Dispatcher;
import app.common.DataType;

public final class IconUpdater implements Dispatcher {
    
    /**
     * 0 selects the priority-message binding; every other value selects the place-row binding.
     */
    public final int kind;
    public final PlacesScreenPresenter owner;
    
    public IconUpdater(PlacesScreenPresenter presenter, int value) {
        kind=value;
        owner=presenter;
    }

    @Override
    public void dispatch(Object data, DiffItemContract target) {
        switch (kind) {
            // An arrow-form default runs only when no case matches, even though it is written
            // before case 0. There is no fall-through, so kind 0 never reaches this block.
            default -> {
                PlaceListItem list = (PlaceListItem)data;
                if(list instanceof AddNewPlaceItem)  {
                    RideUtils.setIcon(owner.context,"IC_PLUS",((AddPlaceViewHolder)target).icon);
                } else if(list instanceof HomeOrWorkItem ) {
                    PlaceEditScreen view = (PlaceEditScreen)target;
                    int type = ((HomeOrWorkItem)list).type;
                    // If DataType.matches pairs the type with 1, the row gets the home label and
                    // icon; with 2 it gets the work ones. Otherwise the holder is left unchanged.
                    if(DataType.matches(type,1)) {
                        ((SavedPlaceViewHolder)view).titleView.setText(owner.getAddresses().homeLabel());
                        RideUtils.setIcon(owner.context,"ICON_HOME",((SavedPlaceViewHolder)view).iconView);
                    } else if(DataType.matches(type,2)) {
                        ((SavedPlaceViewHolder)view).titleView.setText(owner.getAddresses().workLabel());
                        RideUtils.setIcon(owner.context,"ICON_WORK",((SavedPlaceViewHolder)view).iconView);
                    }
                } else if (list instanceof SavedPlaceItem) {
                    PlaceEditScreen view = (PlaceEditScreen)target;
                    SavedPlaceViewHolder placeHolder = (SavedPlaceViewHolder) view;
                    SavedPlaceItem place = (SavedPlaceItem)list;
                    placeHolder.titleView.setText(place.name);
                    // The title style is set back to NORMAL only in this branch; the home/work
                    // branch does not touch it.
                    placeHolder.titleView.applyStyle(Mode.NORMAL);
                    // The saved place's address string is passed where the other branches pass a
                    // fixed icon key.
                    RideUtils.setIcon(owner.context,place.address,placeHolder.iconView);
                }
            }
            case 0 -> {
                PlaceItem item = (PlaceItem)data;
                PriorityMessageViewHolder holder = (PriorityMessageViewHolder)target;
                RideUtils.setIcon(owner.context,"IC_SPEAKER",holder.iconView);
                // The text is the same message field that PlaceItem.isSimilar compares.
                holder.titleView.setText(item.data.message);
            }
        }
    }
}
