package data;

import reactive.Observable;

/**
 * The main screen's service tariffs: the locations its pickup follows, and at a location the companies
 * serving there with it (a Pair of the company list and the location).
 */
public interface ServiceTariffRepository {
    Observable observeTariffs();

    Observable observeCompanies(Object location);
}
