package stores;

import java.util.HashMap;

/**
 * The open ride screens, keyed by pickup address and then by drop-off address.
 */
public final class NestedMap {
    public final HashMap map = new HashMap();
}
