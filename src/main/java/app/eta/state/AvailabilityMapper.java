/*
 * Implements two mapping steps for pickup confirmation, chosen by kind, sharing one
 * PickupConfirmController and one pickup location. Any kind other than 0 takes a region info
 * response, sets the controller's stopsValid, passengerValid and routeValid flags, shows the
 * availability verdict and returns a Boolean. Kind 0 takes that Boolean and publishes it. When the
 * flag is true, it creates a waypoint for the pickup and builds a Completable that waits for it.
 * OrderResultHandler chains them in that order, with kind 1 feeding kind 0.
 */
package app.eta.state;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import app.analytics.Analytics;
import app.api.RegionInfoResponse;
import app.api.Tariff;
import app.availability.Kind;
import app.common.IndexedFunction;
import logging.Logger;
import app.message.Address;
import app.message.Location2;
import app.message.Point2;
import app.order.tracking.ViewFieldGetter;
import app.profile.PickupConfirmController;
import app.store.Store;
import app.store.WaypointValue;
import app.stream.DispatchRunnable;
import app.tariffs.TariffLogs;
import app.ui.model.UiEvent;
import app.util2.AppUtils;
import app.util3.GeoUtils;
import app.zones.ZoneUtils;
import reactive.Completable;
import reactive.Observable;
import functions.Function;

public final class AvailabilityMapper implements Function
{
    /**
     * Selects the branch of apply: 0 for the confirmation step, anything else for the availability
     * step.
     */
    public final int kind;
    public final PickupConfirmController owner;
    public final Location2 pickupPoint;
    
    public AvailabilityMapper(final PickupConfirmController owner, final Location2 pickupPoint, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.pickupPoint = pickupPoint;
    }
    
    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            default: {
                final Location2 pickupPoint = this.pickupPoint;
                final PickupConfirmController owner = this.owner;
                final RegionInfoResponse regionInfoResponse = (RegionInfoResponse)o;
                final boolean sharedRide = owner.isSharedRide;
                // Tariffs built for the pickup point from the region response are filtered against
                // the ride state; a null result is treated as no tariffs in both checks below.
                final List tariffs = AppUtils.filterTariffs(owner.rideState, ZoneUtils.buildTariffs(regionInfoResponse, GeoUtils.toLatLng(pickupPoint)));
                final Set selectedOptions = owner.selectedOptions;
                final Logger logger = TariffLogs.LOGGER;
                final Set set2 = new HashSet();
                Iterator iterator;
                if (tariffs == null) {
                    iterator = Collections.EMPTY_LIST.iterator();
                }
                else {
                    iterator = tariffs.iterator();
                }
                while (iterator.hasNext()) {
                    set2.addAll(((Tariff)iterator.next()).optionIds);
                }
                // stopsValid holds only when the selected options equal the union of every
                // tariff's option ids. Example: selected {a, b} with tariffs offering {a} and {b}
                // gives the union {a, b} and true; selected {a} alone gives false, and no tariffs
                // give an empty union.
                owner.stopsValid = selectedOptions.equals(set2);
                final Collection passengerList = owner.passengerList;
                Set set3;
                if (passengerList == null) {
                    set3 = Collections.EMPTY_SET;
                }
                else {
                    set3 = (Set)passengerList.stream().map(new ViewFieldGetter(25)).collect(Collectors.toSet());
                }
                Set tariffValues;
                if (tariffs == null) {
                    tariffValues = Collections.EMPTY_SET;
                }
                else {
                    tariffValues = (Set)tariffs.stream().map(new ViewFieldGetter(25)).collect(Collectors.toSet());
                }
                // Both sides go through the same field getter, so passengerValid compares the
                // distinct values from the passenger list with those from the tariffs; a null list
                // or null tariffs count as empty.
                owner.passengerValid = set3.equals(tariffValues);
                final Point2 point = GeoUtils.toLatLng(pickupPoint);
                final Kind available = Kind.AVAILABLE;
                final Kind available_ONLY_THIRD_PARTY = Kind.AVAILABLE_ONLY_THIRD_PARTY;
                Kind kind;
                // A null response yields UNKNOWN; a matching tariff yields AVAILABLE, or
                // AVAILABLE_ONLY_THIRD_PARTY when the response is out of area; otherwise
                // NOT_AVAILABLE.
                if (regionInfoResponse == null) {
                    kind = Kind.UNKNOWN;
                }
                else if (ZoneUtils.hasMatchingTariff(point, regionInfoResponse, sharedRide)) {
                    if (regionInfoResponse.outOfArea) {
                        kind = available_ONLY_THIRD_PARTY;
                    }
                    else {
                        kind = available;
                    }
                }
                else {
                    kind = Kind.NOT_AVAILABLE;
                }
                // routeValid is true only for the two available kinds, so UNKNOWN and
                // NOT_AVAILABLE both mark the route invalid.
                if (kind != available && kind != available_ONLY_THIRD_PARTY) {
                    owner.routeValid = false;
                }
                else {
                    owner.routeValid = true;
                }
                owner.emitIntentWithData(UiEvent.SHOW_SERVICE_AVAILABILITY, kind);
                // Called only after all three flags have been assigned for this response.
                owner.updateConfirmState();
                Object value;
                // The result needs both list checks and a matching tariff; outOfArea plays no
                // part, so a third-party-only region can still return TRUE.
                if (owner.passengerValid && owner.stopsValid && ZoneUtils.hasMatchingTariff(GeoUtils.toLatLng(pickupPoint), regionInfoResponse, sharedRide)) {
                    value = Boolean.TRUE;
                }
                else {
                    value = Boolean.FALSE;
                }
                return value;
            }
            case 0: {
                final Location2 pickupPoint2 = this.pickupPoint;
                final PickupConfirmController owner2 = this.owner;
                final Store stopSequence = owner2.stopSequence;
                final Boolean b = (Boolean)o;
                final boolean booleanValue = b;
                // The raw flag is published before branching, so subscribers see false as well as
                // true.
                owner2.pickupConfirmedSubject.onNext(b);
                Completable result;
                if (booleanValue) {
                    Analytics.logEvent("DEV_Geo_Geocode_UX_Pin_Confirm_Pickup");
                    // The waypoint is created from the pickup point and handed to the ride state's
                    // batch search before the wait source is chosen.
                    final WaypointValue waypointValue = stopSequence.createPoint(GeoUtils.toLatLng(pickupPoint2));
                    owner2.rideState.batchSearch(new DispatchRunnable(7, owner2, waypointValue));
                    Observable source;
                    // A resolved waypoint, or one whose address already carries a point, is used
                    // directly as the source; only an unresolved one without a point waits.
                    if (waypointValue.isResolved()) {
                        source = Observable.j(waypointValue);
                    }
                    else {
                        final Address address = waypointValue.address;
                        if ((address != null ? address.point : null) == null) {
                            // Waits on a shared subject until the waypoint gets resolved.
                            source = (Observable) waypointValue.pending;
                            // The subject is created once and stored on the waypoint, so later
                            // confirmations of the same waypoint share it.
                            if (source == null) {
                                final v60.f_2 subject = new v60.f_2();
                                source = subject;
                                waypointValue.pending = subject;
                            }
                        }
                        else {
                            source = Observable.j(waypointValue);
                        }
                    }
                    final IndexedFunction mapper = new IndexedFunction(23);
                    result = com.bumptech.glide.d_2.n(new f60.a_2(5, source, mapper));
                }
                else {
                    // Not confirmed: clears the shown current item and the shown cost.
                    owner2.emitIntentWithData(UiEvent.SHOW_CURRENT_ITEM, null);
                    owner2.onCostResolved(Optional.empty());
                    result = com.bumptech.glide.d_2.n(f60.k.a);
                }
                return result;
            }
        }
    }
}
