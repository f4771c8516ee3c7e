package stores;

import java.util.HashMap;

/**
 * The open argument screens of the running rides, keyed by each ride's pickup address.
 */
public final class ViewMap {
    public final HashMap map = new HashMap();
}
