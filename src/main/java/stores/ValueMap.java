package stores;

import java.util.HashMap;

/**
 * The open value screens of the running rides, keyed by each ride's pickup address.
 */
public final class ValueMap {
    public final HashMap map = new HashMap();
}
