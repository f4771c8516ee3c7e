package stores;

import java.util.HashMap;

/**
 * The open provider screens of the running rides, keyed by each ride's pickup address.
 */
public final class ProviderMap {
    public final HashMap map = new HashMap();
}
