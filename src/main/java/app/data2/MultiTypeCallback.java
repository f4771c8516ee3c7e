/*
 * One class implementing six callback interfaces, whose behaviour is chosen by the int kind passed
 * at construction together with a target object. accept, apply, assignValue and then each cast the
 * target to the type its kind expects, so a kind must be paired with the matching target type or
 * the cast throws ClassCastException. apply wraps all of its cases in a catch that rethrows the
 * original Throwable unchanged, which lets cases throw checked exceptions through the Callback
 * interface. Some kinds build further instances of this class, as kind 20 does with kind 21.
 */
package app.data2;

import android.app.Activity;
import android.location.Address;
import android.text.TextUtils;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import actions.IndexedAction;
import api.ItemsMessage;
import api.PlaceLookupRequest;
import api.PlaceSaveRequest;
import app.protocol.ProtocolMessage;
import api.SettingsMessage;
import binding.ListenerBinding;
import campaigns.FetchResponse;
import catalog.EntryKey;
import app.module.HandlerRegistryAdapter;
import completables.ActionCompletable;
import consumers.Sink;
import contexts.ResolveContext;
import deferred.ValueReceiver;
import deferred.ValueSource;
import devicecheck.TestDeviceHelper;
import dispatch.DispatchingSupplier;
import entries.ListEntry;
import entrytypes.PrimaryEntry;
import entrytypes.SecondaryEntry;
import events.BookNowAction;
import events.CouponsAction;
import events.CouponsState;
import events.OptionItem;
import events.OptionsAction;
import events.OptionsEvent;
import events.PlaceInfo;
import events.PlaceInfoAction;
import events.ReferralsAction;
import events.TipsAction;
import events.TipsInfo;
import functions.Callback;
import functions.ValueConsumer;
import app.message.Point2;
import geo.LocationPoint;
import geo.PlaceAddress;
import geo.PlaceRef;
import geo.PointType;
import geo.RouteTarget;
import inapp.AnalyticsHolder;
import inapp.TriggerRegistrar;
import inject.InstanceProvider;
import loaders.BatchLoader;
import loading.CacheFirstLoader;
import app.state.FacebookState;
import logging.InAppLog;
import logging.Logger2;
import mappers.IndexedMapper;
import app.mapview.MapOverlay;
import mapviews.DestinationView;
import maybeops.CallableMaybe;
import maybe.EmptyMaybe;
import maybeops.MappedMaybe;
import messages.CampaignMessage;
import models.PlaceModel;
import singlesources.CallableSingle;
import observables.EmptyObservable;
import offers.OfferSorter;
import placeapi.PlaceRepository;
import placeconv.PlaceConverter;
import placesapi.PlaceBuffer;
import presenters.BookNowPresenter;
import presenters.BookingExtrasPresenter;
import presenters.DeferredAction;
import presenters.PlaceInfoPresenter;
import presenters.TipsPresenter;
import pricing.SortKeyExtractor;
import pricing.TipOptions;
import app.lazy.LazyRef;
import reactive.Observable;
import reactive.Single;
import reactive.Completable;
import reactive.ActivityObservable;
import repositories.RemotePlaceRepository;
import app.mappers.ResponseMapper;
import resolvers.ItemResolver;
import resolvers.ResolverFactory;
import results.CachedResult;
import routing.RouteSelector;
import selection.PlaceSelection;
import services.PendingTaskService;
import app.preferences.SettingsHolder;
import single.ObservableFilter;
import single.ObservableFilter;
import sources.SourceItem;
import sources.SourceQuery;
import app.configcache.PreferenceStore;
import subjects.EventSubject;
import app.streams.Stream2;
import app.places.suggest.HintSuggestion;
import app.presenters.OrderDetailsPresenter;
import suppliers.IndexedSupplier;
import triggers.EventTrigger;
import app.session2.ScreenPresenter;
import app.util3.GeoUtils;
import util.KeyValue;
import app.collections.ListUtils;
import util.compare.DiffItemContract;
import util.compare.Dispatcher;
import wrappers.ResultWrapper;
import wrappers.WrapperDefaults;

public final class MultiTypeCallback implements Callback, ValueConsumer, Dispatcher, Sink, ValueReceiver, SuccessContinuation {
    // Selects which behaviour this instance performs on the target.
    public final int kind;
    /**
     * Object the selected kind acts on; its runtime type is set by the kind, for example
     * AddressGeocoder for kind 0 and RouteSelector for kind 12.
     */
    public final Object target;

    public MultiTypeCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 11 with the suggestion as the target, so apply turns a received address into a
     * waypoint labelled with that suggestion's main text.
     */
    public MultiTypeCallback(OrderDetailsPresenter presenter, HintSuggestion suggestion) {
        this.kind = 11;
        this.target = suggestion;
    }

    @Override
    public void accept(Object value) {
        // Only kinds 2, 3, 4, 5, 8, 9, 10, 12, 13, 16, 17 and 24 have their own branch here; any
        // other kind falls to the default branch and must carry a StateHolder target and an
        // ItemsMessage value.
        switch (this.kind) {
            case 2: {
                PermissionHandler tracker = (PermissionHandler) target;
                Optional optional = (Optional) value;
                // An empty Optional clears the activity reference by passing null.
                tracker.setActivityRef((Activity) optional.orElse(null));
                return;
            }
            case 3: {
                ScreenPresenter presenter = (BookingExtrasPresenter) target;
                Collection collection = (Collection) value;
                // Only the coupon collection is filled; the other two parts of the state are
                // passed as null.
                CouponsState state = new CouponsState(collection, null, null);
                presenter.emit(CouponsAction.SHOW_COUPONS, state);
                return;
            }
            case 4: {
                TipsPresenter presenter = (TipsPresenter) target;
                double amount = (Double) value;
                List options = TipOptions.VALUES;
                // The tip amount is paired with the fixed TipOptions.VALUES list, so every
                // emission offers the same choices.
                TipsInfo info = new TipsInfo(amount, options);
                presenter.emit(TipsAction.SHOW_TIPS_INFO, info);
                return;
            }
            case 5: {
                PlaceInfoPresenter presenter = (PlaceInfoPresenter) target;
                // The point is stored on the presenter first, because the ALLOW_SAVE check below
                // reads it back from there.
                PlaceAddress address = (presenter.selectedPoint = (LocationPoint) value).address;
                String placeName = presenter.placeName;
                PlaceInfo info = new PlaceInfo(address, placeName);
                presenter.emit(PlaceInfoAction.SHOW_PLACE_INFO, info);
                // Saving is allowed only when the point carries an address; a point without one
                // emits false.
                Boolean allowSave = presenter.selectedPoint.address != null;
                presenter.emit(PlaceInfoAction.ALLOW_SAVE, allowSave);
                return;
            }
            case 8:
                ((EventSubject) target).onNext((Optional) value);
                return;
            case 9: {
                ScreenPresenter presenter = (BookNowPresenter) target;
                Boolean flag = (Boolean) value;
                // The flag is inverted, so a true value emits false for SHOW_BOOK_NOW and a false
                // value emits true.
                Boolean showBookNow = !flag;
                presenter.emit(BookNowAction.SHOW_BOOK_NOW, showBookNow);
                return;
            }
            case 10: {
                ScreenPresenter presenter = (BookingExtrasPresenter) target;
                Collection collection = (Collection) value;
                presenter.emit(ReferralsAction.SHOW_REFERRALS, collection);
                return;
            }
            case 12: {
                RouteSelector selector = (RouteSelector) target;
                RouteTarget destination = (RouteTarget) value;
                // The selector keeps the new destination before the overlay is updated, and a null
                // value means there is no destination.
                selector.destination = destination;
                RouteSelector.Overlay overlay = selector.overlay;
                overlay.setDestination(destination);
                boolean hasDestination = destination != null;
                // The view is told only when presence flips between set and unset, and only while
                // a binding is attached. For example, moving from one destination to another
                // leaves the flag true, so the view call is skipped.
                if (overlay.hasDestination != hasDestination) {
                    overlay.hasDestination = hasDestination;
                    ListenerBinding binding = overlay.binding;
                    if (binding != null) {
                        ((DestinationView) binding.view).setDestinationShown(hasDestination);
                    }
                }
                // The selector refreshes on every destination change, whether or not the overlay
                // flag changed.
                selector.refresh(true);
                return;
            }
            case 13: {
                BookingExtrasPresenter presenter = (BookingExtrasPresenter) target;
                List selectedIds = (List) value;
                ArrayList options = (ArrayList) presenter.options;
                // Options are updated in place on the presenter's own list: each one is selected
                // exactly when its id is in the received list, so options missing from it are
                // deselected. For example, selected ids [2] over options 1, 2 and 3 leave only
                // option 2 selected.
                for (OptionItem option : (ArrayList<OptionItem>) options) {
                    option.selected = selectedIds.contains(option.id);
                }
                OptionsAction action = OptionsAction.SHOW_OPTIONS;
                // The same mutated list is dispatched, not a copy.
                presenter.dispatch(new OptionsEvent(action, options));
                return;
            }
            case 16: {
                TriggerRegistrar registrar = (TriggerRegistrar) target;
                FetchResponse response = (FetchResponse) value;
                // A set keeps each event name once, even when several messages or triggers share
                // it, and names that are null or empty are skipped.
                HashSet set = new HashSet<>();
                Iterator iterator = response.getMessages().iterator();
                while (iterator.hasNext()) {
                    for (EventTrigger trigger : (Iterable<EventTrigger>) ((CampaignMessage) iterator.next()).getTriggers()) {
                        if (!TextUtils.isEmpty(trigger.getEvent().getName())) {
                            set.add(trigger.getEvent().getName());
                        }
                    }
                }
                if (set.size() > 50) {
                    InAppLog.info("Too many contextual triggers defined - limiting to 50");
                }
                InAppLog.debug("Updating contextual triggers for the following analytics events: " + set);
                // The collected names are passed to the registrar's listener on every fetch
                // response.
                registrar.listener.updateTriggers(set);
                return;
            }
            case 17: {
                TestDeviceHelper helper = (TestDeviceHelper) target;
                FetchResponse response = (FetchResponse) value;
                PreferenceStore preferences = (PreferenceStore) helper.preferences;
                // Once the device is marked as a test device, later responses change nothing,
                // including the fetch count.
                if (!helper.isTestDevice) {
                    // The counter advances only while the install still counts as fresh, and the
                    // fifth such fetch clears the flag in memory and in preferences. For example,
                    // counts 1 to 4 keep it fresh and count 5 ends it.
                    if (helper.isFreshInstall && ++helper.fetchCount >= 5) {
                        helper.isFreshInstall = false;
                        preferences.setBoolean("fresh_install", false);
                    }
                    Iterator iterator = response.getMessages().iterator();
                    // Scans the messages until the first test campaign; if none is found, the
                    // method returns without marking the device.
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }
                    } while (!((CampaignMessage) iterator.next()).isTestCampaign());
                    helper.isTestDevice = true;
                    preferences.setBoolean("test_device", true);
                    InAppLog.info("Setting this device as a test device");
                }
                return;
            }
            case 24: {
                SettingsHolder holder = (SettingsHolder) target;
                SettingsMessage message = (SettingsMessage) value;
                // Replaces the held value with the message data on each delivery.
                holder.value = message.data;
                return;
            }
            default: {
                // The receiver is the feedback menu's state holder (kind 29): its first subject keeps the header,
                // its second the items.
                app.dispatch8.StateHolder receiver = (app.dispatch8.StateHolder) target;
                ItemsMessage message = (ItemsMessage) value;
                receiver.first.onNext(message.header);
                v60.b_2 itemsChannel = receiver.second;
                ArrayList items = message.items;
                // A null item list is sent as a new empty list, so subscribers always receive a
                // list.
                itemsChannel.onNext(items == null ? new ArrayList<>() : items);
                return;
            }
        }
    }

    @Override
    public Object apply(Object value) {
        try {
            // Kind 0 uses this null as the address line when the platform address has no address
            // lines.
            String noLine = null;
            switch (this.kind) {
                case 0: {
                    AddressGeocoder geocoder = (AddressGeocoder) target;
                    List list = (List) value;
                    if (list != null) {
                        // Only the first address returned is used, and any further matches are
                        // ignored.
                        if (list.size() != 0) {
                            Address address = (Address) list.get(0);
                            PlaceAddress place = new PlaceAddress(new Point2(Double.valueOf(address.getLatitude()),
                                    Double.valueOf(address.getLongitude())));
                            place.houseNumber = address.getSubThoroughfare();
                            place.street = address.getThoroughfare();
                            place.subLocality = address.getSubLocality();
                            place.locality = address.getLocality();
                            place.subAdminArea = address.getSubAdminArea();
                            place.adminArea = address.getAdminArea();
                            place.countryName = address.getCountryName();
                            place.postalCode = address.getPostalCode();
                            place.countryCode = address.getCountryCode();
                            place.featureName = address.getFeatureName();
                            place.premises = address.getPremises();
                            place.addressLine = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : noLine;
                            return place;
                        }
                    }
                    ((Logger2) geocoder.cache).logError("Error on geocoding on android platform.");
                    // A null or empty result list reaches this point: the error is logged through
                    // the geocoder's logger and a checked exception is thrown, which the outer
                    // catch rethrows as is.
                    throw new Exception("Error on geocoding on android platform.");
                }
                case 1: {
                    NearbyPlacesLoader loader = (NearbyPlacesLoader) target;
                    PlaceBuffer buffer = (PlaceBuffer) value;
                    LinkedList list = new LinkedList<>();
                    // The buffer is released in the finally block on both success and failure, and
                    // a conversion error is logged and then rethrown wrapped under the same
                    // message.
                    try {
                        list.addAll(PlaceConverter.toPlaces(buffer));
                    } catch (Exception e) {
                        loader.logger.logException("Error on loading nearby places on android platform.", e);
                        throw new Exception("Error on loading nearby places on android platform.", e);
                    } finally {
                        buffer.release();
                    }
                    return list;
                }
                case 6: {
                    OfferSorter sorter = (OfferSorter) target;
                    Collection collection = (List) value;
                    // Sorts by the first key in descending order, then by the second and third
                    // keys in ascending order, and collects the result into a new list, so the
                    // input list is left unchanged.
                    return (List) collection.stream()
                            .sorted(Comparator.comparing(new SortKeyExtractor(sorter, 0), Comparator.reverseOrder())
                                    .thenComparing(new SortKeyExtractor(sorter, 1)).thenComparing(new SortKeyExtractor(sorter, 2)))
                            .collect(Collectors.toList());
                }
                case 7: {
                    CacheFirstLoader loader = (CacheFirstLoader) target;
                    List list = (List) value;
                    EmptyObservable empty = EmptyObservable.INSTANCE;
                    ActivityObservable stream;
                    // Emits the cached entries first, then loads only what is left of the mapped
                    // list once the keys found in the cache are removed. A null or empty list
                    // gives an empty stream.
                    if (list != null && !list.isEmpty()) {
                        ArrayList missingKeys = ListUtils.map(list, new IndexedMapper(10));
                        HashMap map = new HashMap<>();
                        for (KeyValue entry : (List<KeyValue>) list) {
                            // pickCached is called twice for each entry, once to test and once to
                            // store; a null result means the entry has no cached value, so it is
                            // left to the remote load.
                            if (CacheFirstLoader.pickCached((List) entry.value) != null) {
                                map.put((EntryKey) entry.key, CacheFirstLoader.pickCached((List) entry.value));
                            }
                        }
                        missingKeys.removeAll(map.keySet());
                        if (map.size() > 0) {
                            stream = ActivityObservable.just(map);
                        } else {
                            stream = com.bumptech.glide.d_2.p(empty);
                        }
                        // When every entry was cached, no remote call is made; concat keeps the
                        // cached map ahead of the remote results.
                        if (!missingKeys.isEmpty()) {
                            ActivityObservable remote = ((BatchLoader) loader.source).load(missingKeys);
                            Objects.requireNonNull(remote, "other is null");
                            stream = ActivityObservable.concat(stream, remote);
                        }
                    } else {
                        stream = com.bumptech.glide.d_2.p(empty);
                    }
                    return stream;
                }
                case 11: {
                    HintSuggestion suggestion = (HintSuggestion) target;
                    app.message.Address address = (app.message.Address) value;
                    String label = suggestion.components.mainText;
                    // Builds an address-point waypoint whose display name comes from the
                    // suggestion's main text, not from any text in the address.
                    app.message.Waypoint point = new app.message.Waypoint(app.message.AddressType.ADDRESS_POINT);
                    point.address = address;
                    point.displayName = label;
                    point.location = GeoUtils.toLocation(address.point, 0.0F);
                    return point;
                }
                case 15:
                    return ((Completable) target).thenReturn(value);
                case 19: {
                    ItemResolver resolver = (ItemResolver) target;
                    SourceItem item = (SourceItem) value;
                    ResolveContext context = resolver.context;
                    int mode = WrapperDefaults.MODE;
                    return new ResultWrapper(item, context);
                }
                case 20: {
                    ResolverFactory factory = (ResolverFactory) target;
                    Optional optional = (Optional) value;
                    // An empty Optional yields a null context, which is still passed to both the
                    // supplier and the resolver mapping.
                    ResolveContext context = (ResolveContext) optional.orElse(null);
                    DispatchingSupplier supplier = new DispatchingSupplier(23, factory, context);
                    Observable sources = com.bumptech.glide.d_2.o(new CallableMaybe(supplier, 1));
                    MultiTypeCallback toResolver = new MultiTypeCallback(context, 21);
                    // Each source query is mapped to an ItemResolver through kind 21 with the same
                    // context; if the lookup yields nothing, the fallback supplier built on that
                    // context provides the single value instead.
                    Observable resolvers = com.bumptech.glide.d_2.o(new MappedMaybe(sources, toResolver, 1));
                    IndexedSupplier fallback = new IndexedSupplier(context, 13);
                    return resolvers.switchIfEmptyToSingle(com.bumptech.glide.d_2.q(new CallableSingle(fallback, 2)));
                }
                case 21: {
                    ResolveContext context = (ResolveContext) target;
                    SourceQuery query = (SourceQuery) value;
                    return new ItemResolver(query, context);
                }
                case 22: {
                    // The order stream's order API (CreateOrderProcessor's orderApi) sends its request through the session.
                    FacebookState loader = (FacebookState) target;
                    ProtocolMessage request = (ProtocolMessage) value;
                    return ((HandlerRegistryAdapter) ((app.metadata.ProxyHolder) loader.source).getState()).registry.session.request(request);
                }
                case 25: {
                    SourceQuery query = (SourceQuery) target;
                    List list = (List) value;
                    Observable result;
                    if (ListUtils.isEmpty(list)) {
                        // An empty input ends in an empty stream, not in a stream holding an empty
                        // list.
                        result = com.bumptech.glide.d_2.o(EmptyMaybe.INSTANCE);
                    } else {
                        ArrayList values = new ArrayList<>();
                        for (ListEntry entry : (List<ListEntry>) list) {
                            // The ordinal of the query kind picks the entry type: 0 reads
                            // PrimaryEntry values, 1 reads SecondaryEntry values, and any other
                            // ordinal adds nothing, which yields a stream of an empty list.
                            int ordinal = query.kind.ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    continue;
                                }
                                values.add(((SecondaryEntry) entry).value);
                                continue;
                            }
                            values.add(((PrimaryEntry) entry).value);
                        }
                        result = Observable.just(values);
                    }
                    return result;
                }
                case 26: {
                    PlaceSaver saver = (PlaceSaver) target;
                    androidx.fragment.app.n_2 selection = (PlaceSelection) value;
                    PlaceRepository repository = saver.repository;
                    PlaceRef place = (PlaceRef) ((PlaceModel) selection.a).place;
                    RemotePlaceRepository remote = (RemotePlaceRepository) repository;
                    PlaceLookupRequest request = new PlaceLookupRequest();
                    request.place = place;
                    // The place is looked up remotely first. The response is mapped with
                    // ResponseMapper(1), and only then is the DeferredAction over the saver and
                    // the selection applied to it.
                    Single response = remote.api.service.call(request);
                    ResponseMapper mapper = new ResponseMapper(1);
                    Single mapped = com.bumptech.glide.d_2.q(new ObservableFilter(response, mapper, 1));
                    DeferredAction action = new DeferredAction(22, saver, selection);
                    return com.bumptech.glide.d_2.q(new ObservableFilter(mapped, action, 3));
                }
                case 27: {
                    PlaceRepository repository = (PlaceRepository) target;
                    PlaceRef place = (PlaceRef) value;
                    RemotePlaceRepository remote = (RemotePlaceRepository) repository;
                    PlaceSaveRequest request = new PlaceSaveRequest();
                    request.place = place;
                    // Sends a save request carrying the place and returns the service's reply
                    // stream unchanged.
                    return remote.api.service.submit(request);
                }
                default: {
                    InstanceProvider provider = (InstanceProvider) target;
                    // The service is fetched from the provider each time apply runs, and the
                    // completable wraps an IndexedAction over it.
                    PendingTaskService service = (PendingTaskService) provider.get();
                    IndexedAction action = new IndexedAction(service, 9);
                    return com.bumptech.glide.d_2.n(new ActionCompletable(action, 2));
                }
            }
        } catch (Throwable thrown) {
            // The catch covers every case, so a checked exception thrown above, such as the
            // geocoding failure, passes out of apply unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores the value read from the source as the analytics holder's connector, reading the
     * source once per call.
     */
    @Override
    public void assignValue(ValueSource source) {
        ((AnalyticsHolder) target).connector = source.get();
    }

    @Override
    public void dispatch(Object item, DiffItemContract holder) {
        // The address-cell body is in MultiTypeCallbackUnreachedCopies: no MultiTypeCallback is built over an
        // AddressListScreen (abstract, with no subclass), so nothing reaches it.
    }

    @Override
    public Task then(Object value) {
        // Ignores the continuation's input and returns an already-completed Task holding the
        // target result.
        CachedResult result = (CachedResult) target;
        return Tasks.forResult(result);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so any Throwable passes through at runtime; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and no
        // value is ever returned.
        throw (T) thrown;
    }
}
