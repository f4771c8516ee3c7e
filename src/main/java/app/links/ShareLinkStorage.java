package app.links;

import java.util.HashMap;
import java.util.Map;

/** The trip share links already made, one per order, by order id. */
public final class ShareLinkStorage {
    public final Map<Object, Object> links = new HashMap<>();
}
