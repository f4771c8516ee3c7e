/*
 * Finds the tariffs an order can use, in one of two modes fixed by kind. In mode 0 it watches the
 * pickup waypoint and requests zone data through the client: on the first waypoint, then whenever
 * the pickup moves at least 10 km from the last point requested. In mode 1 it takes pairs of an
 * optional region response and an order, built from two combined streams. It narrows the tariffs
 * built from that response by the order's constraints and then by time. It emits either the order
 * with its tariffs or an empty entry tagged with a reporter code that says why nothing was found.
 */
package app.order3;

import app.api.AccountType;
import app.api.Availability;
import app.api.RegionInfoResponse;
import app.api.CostMode;
import app.api.OrderDetails;
import app.api.Tariff;
import app.api.TariffOption;
import app.api.TariffStatus;
import app.api.VehicleType;
import app.api.ZoneTariff;
import app.delegate.DelegatingHandler;
import app.message.Address2;
import app.message.Point2;
import app.message.Waypoint;
import app.order.state.PageHost;
import app.order.state.StateNode;
import app.order.state.StateReporter;
import app.order.state.TimeZoneFallback;
import app.order.state.TimeZoneStateReporter;
import app.order.state.TimestampsStateNode;
import app.sync.ItemFilterPredicate;
import app.text.Aggregator;
import app.ui.pickup.PickupWaypointState;
import app.util3.ClockOffset;
import app.util3.CollectionUtils;
import app.util3.GeoUtils;
import app.collections.Lists;
import app.util3.MapEntry;

import app.checks.Checks;

import combiners.PairCombiner;

import config.ConfigHolder;

import filters.TariffTimeFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import mappers.KeyFunction;

import operators.Transform;

import reactive.ActivityObservable;
import reactive.Single;

import singles.SingleErrorFallback;

import tariffs.TariffBuilder;

public final class AvailabilitySearch extends StateNode implements app.order.source.OrderSource {

    // 0: reacts to pickup waypoint changes, 1: filters tariffs for an order
    public final int kind;
    /**
     * Mode 0 casts this to a DelegatingHandler to schedule the lookup; mode 1 casts it to a
     * LazySupplier whose value is the set of supplied tags.
     */
    public Object client;
    /**
     * Mode 0 reads a config option through it for the request; mode 1 casts it to the
     * ItemFilterPredicate that can reject an order outright.
     */
    public Object filter;
    /**
     * Mode 0 keeps the last pickup point requested here, null until the first request; mode 1
     * keeps the ClockOffset that supplies the current time.
     */
    public Object state;

    /**
     * Builds the pickup-watching mode (kind 0).
     */
    public AvailabilitySearch() {
        super();
        kind = 0;
    }

    /**
     * In mode 0 the first input is always accepted because no point is stored yet. After that,
     * only a non-empty waypoint at least 10,000 m from the stored point passes: a move of 9,500 m
     * is rejected and triggers no new request, and an empty waypoint is rejected too.
     */
    @Override
    public boolean accepts(Object input) {
        if (kind == 0) {
            PickupWaypointState waypointState = (PickupWaypointState) input;
            if (state != null) {
                if (!Checks.isEmpty(waypointState)) {
                    final Point2 latlng = GeoUtils.toLatLng(waypointState.address.location);
                    return GeoUtils.distanceMetersLatLng((Point2) state, latlng) >= 10000.0F;
                }
                return false;
            }
            return true;
        }
        return super.accepts(input);
    }

    /**
     * In mode 1 a pair counts as changed whenever either pair has a non-null key, so only two
     * pairs that both lack a response are treated as equal.
     */
    @Override
    public boolean isChanged(Object prev, Object next) {
        if (kind == 1) {
            return ((MapEntry) prev).key != null || ((MapEntry) next).key != null;
        }
        return super.isChanged(prev, next);
    }

    @Override
    public final ActivityObservable buildStream(Object input) {

        ActivityObservable result;

        if (kind == 0) {
            PickupWaypointState waypointState = (PickupWaypointState) input;
            ActivityObservable zones;
            if (!Checks.isEmpty(waypointState)) {

                // The point is stored before the request so that accepts measures later moves from
                // this location, even while the request is still pending.
                state = GeoUtils.toLatLng(waypointState.address.location);

                Single request = ((DelegatingHandler) client).scheduleRequest((Point2) state,
                        ((ConfigHolder) ((com.google.android.material.datepicker.i_2) filter).b).config.settings.option.get());
                // The empty entry with code 2 is emitted first, so listeners see a reset before
                // the looked-up zones arrive.
                ActivityObservable initial = ActivityObservable.just(new MapEntry(null, null))
                        .map(new TimeZoneStateReporter(this, 2));
                // The request is wrapped with a TimeZoneFallback, so a failed lookup goes to that
                // fallback instead of ending the concatenated stream.
                ActivityObservable response = com.bumptech.glide.d_2
                        .q(new SingleErrorFallback(request, new TimeZoneFallback(this), 0))
                        .toObservable();
                // emit the empty state first, then the looked-up zones
                zones = ActivityObservable.concat(initial,
                        com.bumptech.glide.d_2.p(new Transform(response, new TimeZoneFallback(this), 4)));
            }
            else {
                 // An empty waypoint issues no request and emits only an empty entry with code 1.
                 zones = ActivityObservable.just(new MapEntry(null, null))
                         .map(new TimeZoneStateReporter(this, 1));
            }

            result = zones;
        }

        else {
            MapEntry pair = (MapEntry) input;
            Optional responseOptional = (Optional) pair.key;

            final OrderDetails order = (OrderDetails) pair.value;
            boolean isOrderWaypointsAreNull = order.waypoints == null;
            // The first waypoint is taken as the pickup; with no waypoint list there is no pickup.
            Waypoint orderSourceWp = isOrderWaypointsAreNull ? null : (Waypoint) order.waypoints.get(0);

            // Code 0 covers a missing pickup, a pickup without a location, or no region response
            // yet.
            if (orderSourceWp == null || orderSourceWp.location == null || !responseOptional.isPresent()) {
                result = ActivityObservable.just(new MapEntry(null, null))
                        .map(new StateReporter(this, 0));
            }
            else if (!((ItemFilterPredicate) filter).test(order)) {
                // Code 1: the predicate rejected the order before any tariff is examined.
                result = ActivityObservable.just(new MapEntry(null, null))
                        .map(new StateReporter(this, 1));
            }

            else {
                RegionInfoResponse response = (RegionInfoResponse) responseOptional.get();
                // Tariffs are built from the response for the pickup's coordinates; this full list
                // is kept unchanged and reused later for the service id.
                ArrayList tarifflist = TariffBuilder.buildTariffs(response, GeoUtils.markerToLatLng(orderSourceWp));

                Availability availType = response.info.availability;
                // Tags supplied by the client; they may be replaced below by the subset the order
                // requests.
                Set tags = (Set) ((LazySupplier) client).get();

                Waypoint destination = (Waypoint) CollectionUtils.last(order.waypoints);
                List validTariffList;
                // Every exit from this block assigns validTariffList; each break skips the
                // remaining filters and leaves an empty list.
                filtering:
                {
                    if (destination == null || destination.location == null) {
                        validTariffList = Collections.EMPTY_LIST;
                        break filtering;
                    }
                    // Availability ordinal 0 (logged as HIDDEN) allows at most one waypoint,
                    // ordinal 2 needs at least two, and other ordinals skip the count check. For
                    // example, HIDDEN with pickup plus destination reports an error and yields no
                    // tariffs.
                    int ordinal = availType.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 2) {
                            Collection waypoints = order.waypoints;
                            if ((waypoints != null ? waypoints.size() : 0) < 2) {
                                validTariffList = Collections.EMPTY_LIST;
                                break filtering;
                            }
                        }
                    } else {
                        Collection waypoints = order.waypoints;
                        if ((waypoints != null ? waypoints.size() : 0) > 1) {
                            Aggregator.logger.report(new IllegalArgumentException("Destination present for Availability.HIDDEN"));
                            validTariffList = Collections.EMPTY_LIST;
                            break filtering;
                        }
                    }
                    if (CollectionUtils.isEmpty(tarifflist)) {
                        validTariffList = Collections.EMPTY_LIST;
                        break filtering;
                    }
                    // The candidates are a mutable copy, so the removals below never touch
                    // tarifflist.
                    LinkedList candidates = new LinkedList<>(tarifflist);
                    // When the order limits addresses, only tariffs whose address is in that list
                    // stay.
                    if (CollectionUtils.isNotEmpty(order.allowedAddresses)) {
                        Iterator addressIterator = candidates.iterator();
                        while (addressIterator.hasNext()) {
                            ZoneTariff tariff = (ZoneTariff) addressIterator.next();
                            ArrayList allowedAddresses = order.allowedAddresses;
                            Address2 address = tariff.address;
                            if (!(allowedAddresses != null && allowedAddresses.contains(address))) {
                                addressIterator.remove();
                            }
                        }
                    }
                    // narrow the supplied tags to the ones the order asks for
                    Collection requestedTags;
                    if (CollectionUtils.isNotEmpty(order.requestedTags)) {
                        requestedTags = new HashSet<>(order.requestedTags);
                    } else {
                        requestedTags = null;
                    }
                    // The tags become the supplied tags that the order also requests; for example,
                    // requested {a,b} and supplied {b,c} give {b}. When nothing is supplied, they
                    // become an empty set. When the order requests no tags, the supplied set is
                    // used as is, even if null.
                    if (requestedTags != null) {
                        if (!CollectionUtils.isEmpty(requestedTags) && !CollectionUtils.isEmpty(tags)) {
                            HashSet available = new HashSet<>(tags);
                            HashSet common = new HashSet<>();
                            tags = common;
                            for (Object tag : requestedTags) {
                                if (available.contains(tag)) {
                                    common.add(tag);
                                }
                            }
                        } else {
                            tags = Collections.EMPTY_SET;
                        }
                    }
                    Iterator iterator = candidates.iterator();
                    while (iterator.hasNext()) {
                        ZoneTariff tariff = (ZoneTariff) iterator.next();
                        // A null tag set matches every tariff.
                        boolean tagsMatch = tags == null || CollectionUtils.intersects(tags, tariff.tags);
                        boolean checkOptions = order.checkOptions;
                        boolean keep = false;
                        // Each break below leaves keep false, so the tariff is removed.
                        check:
                        if (!tariff.unavailable && !CollectionUtils.isEmpty(tariff.accountTypes)) {
                            Address2 requiredAddress = order.requiredAddress;
                            if (requiredAddress != null && !tariff.ownerAddress.equals(requiredAddress)) {
                                break check;
                            }
                            VehicleType vehicleType = order.vehicleType;
                            if (vehicleType != null && vehicleType != tariff.vehicleType) {
                                break check;
                            }
                            CostMode costMode = order.costMode;
                            if (costMode != null && costMode != tariff.costMode) {
                                break check;
                            }
                            Collection paymentMethods = order.paymentMethods;
                            // The order's payment methods are mapped through KeyFunction(26) into
                            // the list that is compared with the tariff's account types; a null
                            // collection gives an empty list.
                            List allowedTypes = (List) (paymentMethods == null
                                    ? Stream.empty() : paymentMethods.stream())
                                    .map(new KeyFunction(26))
                                    .collect(Collectors.toList());
                            AccountType creditCard = AccountType.CREDIT_CARD;
                            // Without payment methods, a tariff whose only account type is credit
                            // card is dropped when the tags don't match. With payment methods,
                            // credit card counts only when the tags match. For example, a tariff
                            // offering credit card and X against an order allowing only credit
                            // card, with unmatched tags, is left with {X} and is dropped.
                            if (CollectionUtils.isEmpty(allowedTypes)) {
                                Collection accountTypes = tariff.accountTypes;
                                if (accountTypes != null && accountTypes.size() == 1
                                        && accountTypes.contains(creditCard) && !tagsMatch) {
                                    break check;
                                }
                            } else {
                                List accountTypes = tariff.accountTypes;
                                // The account types are copied so that removing credit card does
                                // not alter the tariff itself.
                                ArrayList usableTypes = new ArrayList<>(accountTypes == null
                                        ? Collections.EMPTY_LIST : accountTypes);
                                if (!tagsMatch) {
                                    usableTypes.remove(creditCard);
                                }
                                if (!CollectionUtils.intersects(usableTypes, allowedTypes)) {
                                    break check;
                                }
                            }
                            if (order.requiresFeature && !tariff.hasFeature) {
                                break check;
                            }
                            // Option matching runs only when the order asks for it. A tariff with
                            // options must carry exactly the order's option keys, ignoring options
                            // marked removed; a tariff without options always passes.
                            if (checkOptions) {
                                List tariffOptions = tariff.options;
                                List requiredOptions = order.options;
                                boolean optionsMatch;
                                if (CollectionUtils.isNotEmpty(tariffOptions)) {
                                    ArrayList activeOptions;
                                    if (tariffOptions == null) {
                                        activeOptions = null;
                                    } else {
                                        activeOptions = new ArrayList<>(tariffOptions.size());
                                        for (Object option : tariffOptions) {
                                            if (!((TariffOption) option).removed) {
                                                activeOptions.add(option);
                                            }
                                        }
                                    }
                                    KeyFunction optionKey = new KeyFunction(24);
                                    optionsMatch = CollectionUtils.sameElements(Lists.map(requiredOptions, optionKey),
                                            Lists.map(activeOptions, optionKey));
                                } else {
                                    optionsMatch = true;
                                }
                                if (!optionsMatch) {
                                    break check;
                                }
                            }
                            keep = true;
                        }
                        if (!keep) {
                            iterator.remove();
                        }
                    }
                    // With a selected tariff, the order must allow exactly one address, otherwise
                    // nothing is valid. Disabled tariffs that can't be selected are then dropped,
                    // and an empty result ends the search.
                    if (order.selectedTariff != null) {
                        Collection allowedAddresses = order.allowedAddresses;
                        if ((allowedAddresses != null ? allowedAddresses.size() : 0) != 1) {
                            validTariffList = Collections.EMPTY_LIST;
                            break filtering;
                        }
                        Iterator enabledIterator = candidates.iterator();
                        while (enabledIterator.hasNext()) {
                            Tariff tariff = (ZoneTariff) enabledIterator.next();
                            if (tariff.status == TariffStatus.DISABLED && !tariff.selectable) {
                                enabledIterator.remove();
                            }
                        }
                        if (candidates.isEmpty()) {
                            validTariffList = Collections.EMPTY_LIST;
                            break filtering;
                        }
                    }
                    // A positive minimum level drops lower-level tariffs; for example, minimum 2
                    // removes level-1 tariffs.
                    if (order.minimumLevel > 0) {
                        Iterator levelIterator = candidates.iterator();
                        while (levelIterator.hasNext()) {
                            if (((ZoneTariff) levelIterator.next()).level < order.minimumLevel) {
                                levelIterator.remove();
                            }
                        }
                        validTariffList = candidates.isEmpty() ? Collections.EMPTY_LIST : candidates;
                    } else {
                        validTariffList = candidates;
                    }
                }

                if (!validTariffList.isEmpty()) {

                    // The current time comes from the shared clock and is used both for the time
                    // filter and for the scheduled-time check below.
                    long current_ms = ((ClockOffset) state).currentTime();
                    // The valid tariffs are further filtered by TariffTimeFilter for this order at
                    // the current time.
                    List finalTariffList = (List) validTariffList.stream()
                            .filter(new TariffTimeFilter(order, current_ms))
                            .collect(Collectors.toList());

                    if (!finalTariffList.isEmpty()) {

                        // When the order fixes both vehicle type and cost mode, its service id is
                        // set from the first matching tariff in the unfiltered list. This changes
                        // the order object before it is emitted.
                        if (order.vehicleType != null && order.costMode != null) {
                            LinkedList<ZoneTariff> list = new LinkedList<>();
                            for (ZoneTariff tariff : (ArrayList<ZoneTariff>) tarifflist) {
                                if (Aggregator.matches(tariff, order.vehicleType, order.costMode)) {
                                    list.add(tariff);
                                }
                            }
                            if (Checks.isNotEmpty(list)) {
                                order.serviceId = list.get(0).serviceId;
                            }
                        }


                        // Code 2 carries the order together with the tariffs usable now.
                        result = ActivityObservable
                                .just(new MapEntry(order, finalTariffList))
                                .map(new StateReporter(this, 2));
                    } else {

                        // Tariffs exist but none pass the time filter. An unscheduled order (0),
                        // or one due within 15 minutes (900,000 ms), gets code 3; otherwise it
                        // gets code 4. For example, 10 minutes ahead gives 600,000 < 900,000, so
                        // code 3, and 20 minutes ahead gives code 4.
                        long agreed = order.scheduledTime;

                        long eta15minute = 900000L;
                        result = agreed == 0 || agreed - current_ms < eta15minute
                                ? ActivityObservable.just(new MapEntry(null, null)).map(new StateReporter(this, 3))
                                : ActivityObservable.just(new MapEntry(null, null)).map(new StateReporter(this, 4));
                    }
                }
                else {
                    // Code 5: the constraint filters left no tariff at all.
                    result = ActivityObservable.just(new MapEntry(null, null))
                            .map(new StateReporter(this, 5));
                }

            }
        }

        return result;
    }

    // As the trip syncer's order source: the found tariffs and the search states.
    @Override
    public final w50.l stream() {
        return getValueStream();
    }

    @Override
    public final w50.l source() {
        return getStatesStream();
    }

    /**
     * Builds mode 1, assigning client, filter and state the roles that buildStream casts them to.
     * The value and state streams of both sources are combined pairwise and handed to init along
     * with the page host.
     */
    @SuppressWarnings("unchecked")
    public AvailabilitySearch(TimestampsStateNode timestampsStateNode,
                       OrderStreamState orderStreamState,
                       LazySupplier couponsAcceptable,
                       ItemFilterPredicate itemFilterPredicate,
                       ClockOffset clockState,
                       PageHost host
    ) {

        super();
        kind = 1;

        client = couponsAcceptable;
        this.filter = itemFilterPredicate;
        this.state = clockState;

        init(
                ActivityObservable.combineLatest(timestampsStateNode.valueStream, orderStreamState.valueStream, new PairCombiner(20)),
                ActivityObservable.combineLatest(timestampsStateNode.stateStream, orderStreamState.stateStream, new PairCombiner(21)),

                host
        );
    }
}
