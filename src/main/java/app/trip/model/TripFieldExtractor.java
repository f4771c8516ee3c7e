/*
 * Maps an input object to one of its parts, chosen by the integer id fixed at construction, so one
 * class serves as many small getter functions. Ids 0 to 27 take a CustomerTripActivity and either
 * read one of its panels or unwrap a controller through getValue(). Id 28 reads a
 * TripActionItemData's command, and every other id reads a TipsItemData's value. The input must
 * match its id's expected type, or the cast throws ClassCastException.
 */
package app.trip.model;

import app.async.AndroidListScreen;
import app.async.RecyclerListView;
import app.collections.LazyValue;
import app.customer.ui.AddCardViewHolder;
import app.customer.ui.NoOpVisibilityView;
import app.customer.ui.SosButtonItem;
import app.customer.ui.TripDestinationViewHolder;
import app.customer.ui.TripInfoTipsViewHolder;
import app.ui.binding.ActivityImageWidget;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;
import app.ui.binding.ViewBinder;

import com.lanviren.taxi.customer.view.CustomerTripActivity;

import java.util.function.Function;

import kotlin.Lazy;

public final class TripFieldExtractor implements Function {

    /**
     * Chooses the branch in apply(); it never changes after construction.
     */
    public final int id;

    public TripFieldExtractor(int id) {

        this.id = id;
    }

    @Override
    public final Object apply(Object in) {

        switch (id) {

            // Ids 0, 1, 3, 4 and 6 all unwrap the same trip-cancel controller. Id 0 returns its
            // TripInfoTipsViewHolder, and the others return its title, subtitle, change-tips
            // button and chips list.
            case 0:

                return (TripInfoTipsViewHolder) ((LazyValue) ((CustomerTripActivity) in).getTripCancelController()).getValue();

            case 1:

                return ((TripInfoTipsViewHolder) ((LazyValue) ((CustomerTripActivity) in).getTripCancelController()).getValue()).getTitle();

            case 2:

                return ((CustomerTripActivity) in).getDriverPanel().getBackground();

            case 3:

                return ((TripInfoTipsViewHolder) ((LazyValue) ((CustomerTripActivity) in).getTripCancelController()).getValue()).getSubtitle();

            case 4:

                return ((TripInfoTipsViewHolder) ((LazyValue) ((CustomerTripActivity) in).getTripCancelController()).getValue()).getChangeTipsButton();

            case 5:

                // Id 5 reads tripInfoController as a field rather than through a getter, and
                // unwraps it as an SosButtonItem.
                return (SosButtonItem) ((LazyValue) ((CustomerTripActivity) in).tripInfoController).getValue();

            case 6:

                return ((TripInfoTipsViewHolder) ((LazyValue) ((CustomerTripActivity) in).getTripCancelController()).getValue()).getChipsList();

            case 7:

                // Ids 7 and 8 share the trip-share controller. They return the AddCardViewHolder
                // itself and its add-card button.
                return (AddCardViewHolder) ((LazyValue) ((CustomerTripActivity) in).getTripShareController()).getValue();

            case 8:

                return ((AddCardViewHolder) ((LazyValue) ((CustomerTripActivity) in).getTripShareController()).getValue()).getAddCardButton();

            case 9:

                // Ids 9 to 11 unwrap the rating controller's TripDestinationViewHolder, then give
                // its destination title and subtitle.
                return (TripDestinationViewHolder) ((LazyValue) ((CustomerTripActivity) in).getTripRatingController()).getValue();

            case 10:

                return ((TripDestinationViewHolder) ((LazyValue) ((CustomerTripActivity) in).getTripRatingController()).getValue()).getDestinationTitle();

            case 11:

                return ((TripDestinationViewHolder) ((LazyValue) ((CustomerTripActivity) in).getTripRatingController()).getValue()).getDestinationSubtitle();

            case 12:

                // kotlin.Lazy.getValue() initializes on its first call, so this id can create the
                // status panel's deferred list.
                return (RecyclerListView) ((Lazy) ((CustomerTripActivity) in).getStatusPanel().getDeferredComponent()).getValue();

            case 13:

                return ((CustomerTripActivity) in).getDriverPanel().getIcon();

            case 14:

                return (NoOpVisibilityView) ((LazyValue) ((CustomerTripActivity) in).getTripToolbarController()).getValue();

            case 15:

                return (ViewBinder) ((LazyValue) ((CustomerTripActivity) in).getTripContactController()).getValue();

            case 16:

                return (ActivityImageWidget) ((LazyValue) ((CustomerTripActivity) in).getActiveOrderChangesController()).getValue();

            case 17:

                // 17 to 19: the search's progress panel (shown while searching), its status text and its cancel button.
                return (ViewBinder) ((LazyValue) ((CustomerTripActivity) in).getOrderStatusController()).getValue();

            case 18:

                return (TextViewBinder) ((LazyValue) ((CustomerTripActivity) in).tripPriceController).getValue();

            case 19:

                return (ViewBinder) ((LazyValue) ((CustomerTripActivity) in).getTripAddressController()).getValue();

            case 20:

                // Ids 20 to 23 read the driver panel itself, its title and subtitle views, and its
                // lazily built list. Ids 2 and 13 read its background and icon.
                return ((CustomerTripActivity) in).getDriverPanel();

            case 21:

                return ((CustomerTripActivity) in).getDriverPanel().getTitleView();

            case 22:

                return ((CustomerTripActivity) in).getDriverPanel().getSubtitleView();

            case 23:

                return (RecyclerListView) ((Lazy) ((CustomerTripActivity) in).getDriverPanel().getLazyLayout()).getValue();

            case 24:

                // Ids 24 to 27 return the status panel, the info panel, and the info panel's car
                // model and color views.
                return ((CustomerTripActivity) in).getStatusPanel();

            case 25:

                return ((CustomerTripActivity) in).getInfoPanel();

            case 26:

                return ((CustomerTripActivity) in).getInfoPanel().getCarModelView();

            case 27:

                return ((CustomerTripActivity) in).getInfoPanel().getCarColorView();

            case 28:

                // Id 28 expects a TripActionItemData rather than an activity.
                return ((TripActionItemData) in).actionType;

            // Any id above 28, and any negative id, lands here and returns the tip amount boxed as
            // a Double.
            default:

                return ((TipsItemData) in).value;
        }
    }
}
