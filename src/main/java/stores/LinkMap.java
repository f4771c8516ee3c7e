package stores;

import java.util.HashMap;

/**
 * The open link screens of the running rides, keyed by each ride's pickup address.
 */
public final class LinkMap {
    public final HashMap map = new HashMap();
}
