package filters;

import java.util.ArrayList;
import java.util.List;

/** Narrows tariff lists. */
public final class TariffFilters {

    private TariffFilters() {
    }

    /**
     * The tariffs of the list that the filter holds (the order's available tariffs), in the list's
     * order. A null filter keeps every tariff; a null list gives an empty one.
     */
    public static ArrayList<Object> select(List<?> filter, List<?> tariffs) {
        ArrayList<Object> selected = new ArrayList<>();
        if (tariffs == null) {
            return selected;
        }
        for (Object tariff : tariffs) {
            if (filter == null || filter.contains(tariff)) {
                selected.add(tariff);
            }
        }
        return selected;
    }
}
