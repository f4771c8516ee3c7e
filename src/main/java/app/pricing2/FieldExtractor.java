/*
 * Maps one input object to a value, with the mapping chosen by a selector fixed at construction,
 * so one class serves as many small functions. Each call casts the input to the type its case
 * expects. It then returns one of three things: a field of the input, the value held by a
 * LazyValue field of an activity, or a new list item wrapping the input. An input of any other
 * type fails with ClassCastException.
 */
package app.pricing2;

import app.collections.LazyValue;

import com.lanviren.taxi.android.presentation.view.DocumentsActivity;
import com.lanviren.taxi.customer.view.CustomerReferralsActivity;
import yx.ReferralsHost;

import java.util.function.Function;

import invites.InviteData;

import app.ui.binding.CallbackField;
import app.ui.binding.ImageWidget;
import app.ui.binding.TextWidget;

import app.async.AndroidListScreen;
import app.async.RecyclerListView;

import app.data.DocumentWrapper;

import app.message.Location2;

import app.route.RouteMarker;

import app.util3.GeoUtils;

import drivers.PreviousDrivers;

import util.compare.Position;

import referral.ReferralItem;

import app.editor.DocumentItem;
import app.checkout.screens.PageHost;


public final class FieldExtractor implements Function {
    /**
     * Picks the case in apply; selectors 11 to 15, and any other value not listed, fall to the
     * default case.
     */
    public final int selector;

    public FieldExtractor(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object input) {
        // The selector never changes, so every call on one instance takes the same branch.
        switch (selector) {
            case 0: {
                PreviousDrivers drivers = (PreviousDrivers) input;
                return drivers.fiveTimesOrLessPrice;
            }
            case 1:
                // Cases 1 and 2 read the referrals screen's title and list.
                return (app.ui.binding.TextViewBinder) ((LazyValue) ((CustomerReferralsActivity) (ReferralsHost) input).codeView).getValue();
            case 2:
                return (RecyclerListView) ((LazyValue) ((CustomerReferralsActivity) (ReferralsHost) input).referralList).getValue();
            case 3: {
                InviteData invite = (InviteData) input;
                return new ReferralItem(invite);
            }
            // Cases 4 to 9 each read one LazyValue field of the documents screen, reached through
            // a PageHost cast; getValue returns the held widget.
            case 4:
                return (TextWidget) ((LazyValue) ((DocumentsActivity) (PageHost) input).titleWidget).getValue();
            case 5:
                return (TextWidget) ((LazyValue) ((DocumentsActivity) (PageHost) input).subtitleWidget).getValue();
            case 6:
                return (AndroidListScreen) ((LazyValue) ((DocumentsActivity) (PageHost) input).listScreen).getValue();
            case 7:
                return (CallbackField) ((LazyValue) ((DocumentsActivity) (PageHost) input).primaryAction).getValue();
            case 8:
                return (CallbackField) ((LazyValue) ((DocumentsActivity) (PageHost) input).secondaryAction).getValue();
            case 9:
                return (ImageWidget) ((LazyValue) ((DocumentsActivity) (PageHost) input).imageWidget).getValue();
            // Builds a fresh DocumentItem on every call, so two calls on the same wrapper give two
            // objects.
            case 10:
                return new DocumentItem((DocumentWrapper) input);
            // Cases 16 and 17 both yield a position: a marker's stored latLng, or one converted
            // from a Location2 by GeoUtils.
            case 16: {
                RouteMarker marker = (RouteMarker) input;
                return marker.latLng;
            }
            case 17: {
                Location2 location = (Location2) input;
                return GeoUtils.toLatLng(location);
            }
            // Reached for every selector without its own case, including negative ones; the input
            // must then be a Position, and its first element is returned.
            default: {
                Position position = (Position) input;
                return position.first;
            }
        }
    }
}
