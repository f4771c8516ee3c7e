/*
 * A single Function whose apply result depends on selector. Each case casts the argument to its
 * own type and either reads one value from it or builds one. The results are StateHolder scheduler
 * data, record fields, new empty collections, suggestion and snapshot objects, and controllers or
 * info-panel views of three activities. No case checks the type, so an argument of the wrong type
 * throws ClassCastException, and any selector outside 0 to 28 falls to the company name view.
 */
package loadbalance;

import app.api.NearbyResult;
import app.api.ApiOptions;
import app.api.ApiRequest;
import cache.CacheKey;
import chat.ChatMessageItem;
import app.collections.LazyValue;
import eviction.TimedEntry;
import lookup.TicketKey;
import app.mapper.MultiMapper;
import app.message.Address2;
import app.message.MessageRecord;
import app.payment.charge.ChargeRecord;
import app.places.suggest.NearbySuggestion;
import app.places.suggest.PlaceSuggestion;
import app.places.suggest.SavedPlace;
import app.text.TextFragment;
import app.trip.model.TripViewListener;
import app.trip.screen.TripScreenCallbacks;
import app.ui.binding.TextFieldBinder;
import app.ui.binding.TextViewBinder;
import app.ui.binding.TextWidget;
import app.ui.binding.ViewBinder;
import app.util3.MapEntry;
import com.lanviren.taxi.customer.view.CustomerAboutWalletActivity;
import com.lanviren.taxi.customer.view.CustomerTopUpByCouponActivity;
import com.lanviren.taxi.customer.view.CustomerTripActivity;
import coupon.CouponScreen;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import options.OptionsSnapshot;
import bottomsheet.ActivityPresenter;
import reactive.Observable;

public final class MappingFunction implements Function {
    /**
     * Set once and the only state, so one instance always applies the same mapping.
     */
    public final int selector;

    public MappingFunction(final int selector) {
        this.selector = selector;
    }

    /**
     * The MultiMapper argument is not kept; this constructor always gives the OptionsSnapshot
     * mapping of case 17.
     */
    public MappingFunction(MultiMapper next) {
        this.selector = 17;
    }

    @Override
    public final Object apply(final Object arg) {
        switch (selector) {
            case 0:
                // Boxes the scheduler queue's size into a Long because apply returns Object.
                return Long.valueOf(((StateHolder) arg).scheduler.queue.size());
            case 1:
                // Cases 1 and 2 return the same field, so the two selectors behave alike.
                return ((StateHolder) arg).scheduler;
            case 2:
                return ((StateHolder) arg).scheduler;
            case 3:
                Endpoint endpoint = (Endpoint) arg;
                // The Endpoint is only cast, never read: each call returns a new Limits with
                // enabled false.
                Limits limits = new Limits();
                limits.enabled = false;
                return limits;
            case 4:
                return ((ChargeRecord) arg).account;
            case 5:
                CacheKey cacheKey = (CacheKey) arg;
                // The key is only cast. Each call returns a separate new map that orders keys from
                // highest to lowest.
                return new TreeMap<>(Collections.reverseOrder());
            case 6:
                return Observable.just(((TimedEntry) arg).entry);
            case 7:
                TextFragment textFragment = (TextFragment) arg;
                // The fragment is only cast, and a new empty list is returned on each call.
                return new LinkedList<>();
            case 8:
                return ((MessageRecord) arg).content;
            case 9:
                // Wraps the address in a one-element list that cannot be modified.
                return Collections.singletonList((Address2) arg);
            case 10:
                return (TextFragment) ((MapEntry) arg).key;
            case 11:
                return ((PayloadRequest) arg).payload.value;
            case 12:
                // Cases 12 to 14, 20 and 23 return what the activity's LazyValue gives from
                // getValue(), not the LazyValue itself.
                return (TextViewBinder) ((LazyValue) ((CustomerTopUpByCouponActivity) ((CouponScreen) arg)).couponController).getValue();
            case 13:
                return (TextFieldBinder) ((LazyValue) ((CustomerTopUpByCouponActivity) ((CouponScreen) arg)).couponInputController).getValue();
            case 14:
                return (TextWidget) ((LazyValue) ((CustomerTopUpByCouponActivity) ((CouponScreen) arg)).couponSubmitController).getValue();
            case 15:
                return ((Map.Entry) arg).toString();
            case 16:
                TicketKey ticketKey = (TicketKey) arg;
                // Calls resolve with 2, and the last flag is true only when the key's kind is 2.
                return new ChatMessageItem(ticketKey.key, ticketKey.label, ticketKey.resolve(2), ticketKey.kind == 2);
            case 17:
                ApiOptions options = (ApiOptions) arg;
                // The last argument is the negation of disabled, so an option with disabled false
                // is passed as true.
                return new OptionsSnapshot(options.id, options.name, options.description, options.details, options.icon, options.category, options.extra, !options.disabled);
            case 18:
                return new PlaceSuggestion((SavedPlace) arg);
            case 19:
                return new NearbySuggestion((NearbyResult) arg);
            case 20:
                return (TextViewBinder) ((LazyValue) ((CustomerAboutWalletActivity) ((TripScreenCallbacks) arg)).aboutController).getValue();
            case 21:
                return ((ActivityPresenter) ((TripViewListener) arg)).getScreenView();
            case 22:
                // Cases 22, 24 to 28 and the default each call getInfoPanel() and return one view
                // from it.
                return ((CustomerTripActivity) ((TripViewListener) arg)).getInfoPanel().getCarNumberView();
            case 23:
                return (ViewBinder) ((LazyValue) ((CustomerTripActivity) ((TripViewListener) arg)).tripInfoController).getValue();
            case 24:
                return ((CustomerTripActivity) ((TripViewListener) arg)).getInfoPanel().getAvatarView();
            case 25:
                return ((CustomerTripActivity) ((TripViewListener) arg)).getInfoPanel().getRatingView();
            case 26:
                return ((CustomerTripActivity) ((TripViewListener) arg)).getInfoPanel().getCallButton();
            case 27:
                return ((CustomerTripActivity) ((TripViewListener) arg)).getInfoPanel().getMessageButton();
            case 28:
                return ((CustomerTripActivity) ((TripViewListener) arg)).getInfoPanel().getDriverNameView();
            default:
                return ((CustomerTripActivity) ((TripViewListener) arg)).getInfoPanel().getCompanyNameView();
        }
    }
}
