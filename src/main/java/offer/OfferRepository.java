package offer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.Trip;

/**
 * The ride offers known for each region, as the app has stored them. A lookup by region and
 * origin gives null when nothing is stored for the region.
 */
public final class OfferRepository {
    private static final Map<Object, List<Offer>> OFFERS = new HashMap<>();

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

    /** Stores the offers of a region, replacing the ones stored before. */
    public static synchronized void put(Object region, List<Offer> offers) {
        OFFERS.put(region, new ArrayList<>(offers));
    }

    /** The offers of the region, or null when none are stored. */
    public static synchronized ArrayList<Offer> findOffers(Object region, Object origin) {
        List<Offer> offers = OFFERS.get(region);
        return offers != null ? new ArrayList<>(offers) : null;
    }

    /** The rides of all offers of the region, or null when none are stored. */
    public static synchronized ArrayList<Trip> findTrips(Object region, Object origin) {
        List<Offer> offers = OFFERS.get(region);
        if (offers == null) {
            return null;
        }
        ArrayList<Trip> trips = new ArrayList<>();
        for (Offer offer : offers) {
            if (offer.rides != null) {
                trips.addAll(offer.rides);
            }
        }
        return trips;
    }
}
