package tariffs;

import app.api.RegionInfoResponse;
import app.message.Point2;
import app.zones.ZoneUtils;

import java.util.ArrayList;

/**
 * Builds the tariffs an availability search answered with: one ZoneTariff per company and tariff
 * available at the point, as ZoneUtils builds them from the region info. Null when there is none.
 */
public final class TariffBuilder {
    private TariffBuilder() {
    }

    public static ArrayList buildTariffs(RegionInfoResponse response, Point2 point) {
        return ZoneUtils.buildTariffs(response, point);
    }
}
