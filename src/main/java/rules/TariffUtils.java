package rules;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.api.ZoneTariff;

/** Rules over the tariffs offered together on one service screen. */
public final class TariffUtils {
    private TariffUtils() {
    }

    /** True when the tariffs belong to more than one service, so the screen names them itself. */
    public static boolean isMixed(List<?> tariffs) {
        Set<Object> services = new HashSet<>();
        for (Object tariff : tariffs) {
            services.add(tariff instanceof ZoneTariff ? ((ZoneTariff) tariff).serviceId : null);
            if (services.size() > 1) {
                return true;
            }
        }
        return false;
    }
}
