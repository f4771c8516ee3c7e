package data;

import app.api.CompanyServiceInfo;
import app.api.RegionInfoResponse;
import app.message.Location2;
import app.region.RegionInfoSource;
import app.sync.LocationProvider;
import app.util.Pair;
import app.zones.ZoneUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import reactive.Observable;

/**
 * The main screen's service tariffs: the device's fixes (where the screen's pickup is), and at a fix the
 * companies of the region answer there (asked as the order stream asks for its pickup's region), each with
 * its business verticals, paired with the fix (none when the region can't be asked: the session is down). The last
 * companies are kept, so a vertical's company is found.
 */
public final class RegionServiceTariffs implements ServiceTariffRepository {
    private final LocationProvider locations;
    private final RegionInfoSource regions;
    private volatile List<CompanyServiceInfo> companies = new ArrayList<>();

    public RegionServiceTariffs(LocationProvider locations, RegionInfoSource regions) {
        this.locations = locations;
        this.regions = regions;
    }

    @Override
    public Observable observeTariffs() {
        return Observable.wrap(locations.updates());
    }

    @Override
    public Observable observeCompanies(Object location) {
        return regions.observeItem((Location2) location).map(region -> {
            List<CompanyServiceInfo> found = ZoneUtils.getZones((RegionInfoResponse) region);
            companies = found != null ? found : new ArrayList<>();
            return new Pair(companies, location);
        }).onErrorReturnItem(new Pair(new ArrayList<>(), location)).toObservable();
    }

    /** The company of the last region answer with this id, or null. */
    public CompanyServiceInfo company(Object companyId) {
        for (CompanyServiceInfo company : companies) {
            if (Objects.equals(company.companyId, companyId)) {
                return company;
            }
        }
        return null;
    }
}
