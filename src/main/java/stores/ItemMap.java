package stores;

import java.util.HashMap;

/**
 * The open item screens of the running rides, keyed by each ride's pickup address.
 */
public final class ItemMap {
    public final HashMap map = new HashMap();
}
