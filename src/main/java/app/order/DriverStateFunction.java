/*
 * Serves several stream callbacks for one CreateOrderStream, with tag choosing what the
 * single-argument mapping does. accept() restarts the driver search when it receives a set of
 * states holding the create-order-canceled state. apply(o) maps a pickup region to an availability
 * Kind for tag 1, and otherwise derives the pickup state (tag 3) or the ETA state (any other tag)
 * from the owner. apply(o, o1) combines order details, credit card offers and drivers into a
 * SearchResult.
 */
package app.order;

import app.api.OrderDetails;
import app.api.RegionInfoResponse;

import app.availability.Kind;


import functions.BiFunction;
import functions.Consumer;
import functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import app.order3.CreateOrderStream;

import app.pickup.PickupFlow;

import search.SearchResult;

import app.util2.AppUtils;

import app.zones.ZoneUtils;

public final class DriverStateFunction implements Consumer, Function, BiFunction, app.presenters.DualFunction {
    public final int tag;
    public final CreateOrderStream owner;

    public DriverStateFunction(CreateOrderStream owner, int tag) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public void accept(Object o) {
        Set set = (Set) o;
        CreateOrderStream stream = owner;
        stream.getClass();
        // The tag is not read here: any set that contains the canceled state triggers
        // researchDrivers().
        if (set.contains("STATE_CREATE_ORDER_CANCELED")) {
            stream.researchDrivers();
        }
    }

    @Override
    public Object apply(Object o) {
        switch (tag) {
            case 1:
                {
                    PickupRegion driver = (PickupRegion) o;
                    boolean roundTrip = AppUtils.isRoundTrip(owner);
                    // A null region and the NONE region both give UNKNOWN. Otherwise a tariff
                    // match at the region's point gives AVAILABLE, or AVAILABLE_ONLY_THIRD_PARTY
                    // when the region is flagged out of area; no match gives NOT_AVAILABLE.
                    if (driver != null) {
                        RegionInfoResponse region = driver.region;
                        if (driver != PickupRegion.NONE) {
                            boolean matches = ZoneUtils.hasMatchingTariff(driver.point, region, roundTrip);
                            boolean outOfArea = region.outOfArea;
                            return matches ? outOfArea ? Kind.AVAILABLE_ONLY_THIRD_PARTY : Kind.AVAILABLE : Kind.NOT_AVAILABLE;
                        }
                    }
                    return Kind.UNKNOWN;
                }
            case 3:
                {
                    Set set = (Set) o;
                    // The incoming set is not read; the result depends only on the owner.
                    return PickupFlow.pickupState(owner);
                }
            default:
                {
                    Set set = (Set) o;
                    return PickupFlow.etaState(owner);
                }
        }
    }

    @Override
    public Object apply(Object o, Object o1) {
        OrderDetails details = (OrderDetails) o;
        Collection drivers = (Collection) o1;
        ArrayList offers = AppUtils.findCreditCardOffers(owner);
        List found;
        // A null driver list in the details becomes a new empty ArrayList, so SearchResult never
        // receives null for it.
        return new SearchResult((found = details.driverList) == null ? new ArrayList<>() : found, offers, drivers);
    }
}
