package search;

import app.api.RegionInfoResponse;
import app.message.Point2;

/** Where a ride search runs: the zone (the region's info) and the point the tariffs are picked for. */
public final class SearchContext {
    public final RegionInfoResponse zone;
    public final Point2 tariff;

    public SearchContext(RegionInfoResponse zone, Point2 tariff) {
        this.zone = zone;
        this.tariff = tariff;
    }
}
