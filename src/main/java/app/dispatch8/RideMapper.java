package app.dispatch8;

import java.util.Map;

import app.function.RideStore;
import app.util.Pair;
import completables.ActionCompletable;
import functions.Callback;

/**
 * Maps stream values to completables that act on the ride store, by kind: 0 applies an update
 * (an (id, ride) pair or map entry puts the ride under its id, an account's RideFragment under its gateway), 1 a removal (the value is the id),
 * 2 a reset (the store is cleared, the value is not read).
 */
public final class RideMapper implements Callback<Object, Object> {
    public final RideStore index;
    public final int kind;

    public RideMapper(RideStore index, int kind) {
        this.index = index;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object value) {
        Map<Object, Object> rides = index.rides;
        Runnable task;
        switch (kind) {
            case 0:
                task = () -> {
                    synchronized (rides) {
                        if (value instanceof Pair) {
                            rides.put(((Pair) value).first, ((Pair) value).second);
                        } else if (value instanceof Map.Entry) {
                            rides.put(((Map.Entry<?, ?>) value).getKey(), ((Map.Entry<?, ?>) value).getValue());
                        } else if (value instanceof app.ride.RideFragment) {
                            // A payment account's fragment: under its gateway, by its account id (ContentIndex.lookup
                            // gives a gateway's first account).
                            network.settings.Ride ride = (network.settings.Ride) ((app.ride.RideFragment) value).a;
                            ((Map<Object, Object>) rides.computeIfAbsent(ride.gatewayId, key -> new java.util.LinkedHashMap<>())).put(ride.address, value);
                        }
                    }
                };
                break;
            case 1:
                task = () -> {
                    synchronized (rides) {
                        rides.remove(value);
                    }
                };
                break;
            default:
                task = () -> {
                    synchronized (rides) {
                        rides.clear();
                    }
                };
                break;
        }
        return com.bumptech.glide.d_2.n(new ActionCompletable(task, 2));
    }
}
