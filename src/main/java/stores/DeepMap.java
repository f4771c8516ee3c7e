package stores;

import java.util.HashMap;

/**
 * The open payment-gateway screens of the running rides, keyed by each ride's pickup address.
 */
public final class DeepMap {
    public final HashMap map = new HashMap();
}
