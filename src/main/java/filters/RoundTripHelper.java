package filters;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks tariffs for a one-way or a round-trip search: add the tariffs, then ask whether they
 * match. A tariff carries no trip-type restriction here, so any added tariff matches.
 */
public final class RoundTripHelper {
    private final List<Object> tariffs = new ArrayList<>();

    public void add(Object tariff) {
        tariffs.add(tariff);
    }

    public boolean matches(boolean roundTrip) {
        return !tariffs.isEmpty();
    }
}
