package offer;

import java.util.ArrayList;
import java.util.List;

import app.api.CompanyServiceInfo;
import app.api.RegionInfoResponse;
import app.api.ZoneTariff;
import app.message.Point2;
import app.zones.ZoneUtils;
import model.Trip;

/**
 * The ride offers of a region: the companies of the server's region answer (RegionInfoResponse, the
 * order's trip feed), each an offer of its tariffs that serve the origin (the pickup point), with its
 * business verticals as categories and its payment gateways as the card types (the gateways a card is
 * paid through for its tariffs). A lookup without a region answer gives null.
 */
public final class OfferRepository {

    private OfferRepository() {
    }

    /** One offer of a region: its rides, the zone it covers, its categories and card types. */
    public static final class Offer {
        public final List<Trip> rides;
        public final Object zone;
        public final List<Object> categoryIds;
        public final List<Object> cardTypes;

        public Offer(List<Trip> rides, Object zone, List<Object> categoryIds, List<Object> cardTypes) {
            this.rides = rides;
            this.zone = zone;
            this.categoryIds = categoryIds;
            this.cardTypes = cardTypes;
        }
    }

    /**
     * The offers of the region's companies at the origin, or null without a region answer. Each offer's
     * rides are its tariffs available there (ZoneUtils.buildTariffs: ZoneTariffs), so its zone (null) covers them all.
     */
    public static ArrayList<Offer> findOffers(Object region, Object origin) {
        if (!(region instanceof RegionInfoResponse)) {
            return null;
        }
        List<CompanyServiceInfo> companies = ZoneUtils.getZones((RegionInfoResponse) region);
        ArrayList<Offer> offers = new ArrayList<>();
        List<Object> available = ZoneUtils.buildTariffs((RegionInfoResponse) region, (Point2) origin);
        for (CompanyServiceInfo company : companies == null ? new ArrayList<CompanyServiceInfo>() : companies) {
            List<Trip> rides = new ArrayList<>();
            for (Object ride : available) {
                if (java.util.Objects.equals(((ZoneTariff) ride).V0, company.companyId)) {
                    rides.add((Trip) ride);
                }
            }
            offers.add(new Offer(rides, null, company.availableBusinessVerticals, company.paymentGatewayIds));
        }
        return offers;
    }

    /** The rides of all offers of the region, or null without a region answer. */
    public static ArrayList<Trip> findTrips(Object region, Object origin) {
        ArrayList<Offer> offers = findOffers(region, origin);
        if (offers == null) {
            return null;
        }
        ArrayList<Trip> trips = new ArrayList<>();
        for (Offer offer : offers) {
            trips.addAll(offer.rides);
        }
        return trips;
    }
}
