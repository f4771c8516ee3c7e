package app.linkrequest;

import java.util.concurrent.Callable;

import app.links.ShareLinkStorage;
import app.linksource.ShareLinkSource;

/**
 * Asks for a new share link of the order when the storage holds none (kind 4). No message of this
 * build's protocol asks the server for one, so the call fails with that reason; a link made is
 * kept in the source's storage by order id.
 */
public final class ShareLinkRequest implements Callable<Object> {
    public final int kind;
    public final ShareLinkSource source;
    public final Object orderId;

    public ShareLinkRequest(int kind, ShareLinkSource source, Object orderId) {
        this.kind = kind;
        this.source = source;
        this.orderId = orderId;
    }

    @Override
    public Object call() {
        Object link = ((ShareLinkStorage) source.storage).links.get(orderId);
        if (link == null) {
            throw new UnsupportedOperationException("No request makes a share link for order " + orderId + " in this build");
        }
        return link;
    }
}
