package state;

import app.dispatch8.ContentBinding;
import app.dispatch8.ItemCache;
import app.dispatch8.SessionLoader;
import app.holder4.MultiHolder;

import java.util.Set;

/**
 * The content of a signed-in session as the wallet reads it: the payment plugins, the event
 * aggregator, the item cache, the stored data holder and the session loader.
 */
public final class SessionContext {
    public final Set plugins;
    public final ContentBinding aggregator;
    public final ItemCache itemCache;
    public final MultiHolder holder;
    public final SessionLoader sessionLoader;

    public SessionContext(Set plugins, ContentBinding aggregator, ItemCache itemCache, MultiHolder holder,
            SessionLoader sessionLoader) {
        this.plugins = plugins;
        this.aggregator = aggregator;
        this.itemCache = itemCache;
        this.holder = holder;
        this.sessionLoader = sessionLoader;
    }
}
