package data;

import reactive.Observable;

/** The tariffs of the service, as a stream that emits the current list and each change. */
public interface ServiceTariffRepository {
    Observable observeTariffs();
}
