package app.tariffs;

import reactive.ActivityObservable;

/** Where the order screen's tariffs come from: the tariff service's stream. */
public class TariffsSource {
    /** The tariff service. */
    public interface Service {
        ActivityObservable tariffs();
    }

    public final Service service;

    public TariffsSource(Service service) {
        this.service = service;
    }
}
