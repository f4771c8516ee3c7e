package app.linksource;

import app.links.ShareLinkStorage;
import app.promo.scope.ShareScope;

/**
 * Where the trip's share links come from: the storage of links already made (one per order) and the
 * session scope new links are requested in. The kind is kept as given (24).
 */
public final class ShareLinkSource {

    public final int kind;
    public final Object storage;
    public final ShareScope scope;

    public ShareLinkSource(int kind, ShareLinkStorage storage, ShareScope scope) {
        this.kind = kind;
        this.storage = storage;
        this.scope = scope;
    }
}
