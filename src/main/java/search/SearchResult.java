package search;

import java.util.Collection;
import java.util.List;

/** What a ride search found: the drivers of the order's list, the card offers and the nearby drivers. */
public final class SearchResult {
    public final List<?> driverList;
    public final List<?> offers;
    public final Collection<?> drivers;

    public SearchResult(List<?> driverList, List<?> offers, Collection<?> drivers) {
        this.driverList = driverList;
        this.offers = offers;
        this.drivers = drivers;
    }
}
