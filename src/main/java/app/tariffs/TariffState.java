package app.tariffs;

import java.util.HashMap;

/**
 * What the order screen knows about tariffs: the tariffs on offer, the chosen service class, its services and
 * each service's price by its class id. kind tells which screen keeps it.
 */
public final class TariffState {
    public final int kind;
    public Object tariffs;
    public Object serviceClass;
    public Object services;
    public final HashMap<Object, Object> prices = new HashMap<>();

    public TariffState(int kind) {
        this.kind = kind;
    }
}
