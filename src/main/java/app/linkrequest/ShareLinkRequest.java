package app.linkrequest;

import java.util.concurrent.Callable;

import api.TripLinkRequest;
import api.TripLinkResponse;
import app.links.ShareLinkStorage;
import app.linksource.ShareLinkSource;
import app.message.Address2;
import app.messages.HandlerRegistry;

/**
 * Asks the server for a new share link of the order when the storage holds none (kind 4): the
 * Single of the trip's link (TripLinkRequest, answered with TripLinkResponse) through the session of
 * the source's scope; the link is kept in the source's storage by order id.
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
        TripLinkRequest request = new TripLinkRequest();
        request.orderId = (Address2) orderId;
        HandlerRegistry registry = (HandlerRegistry) source.scope.sessionScope.orders.getState();
        return registry.session.request(request).map(answer -> {
            String link = ((TripLinkResponse) answer).link;
            ((ShareLinkStorage) source.storage).links.put(orderId, link);
            return link;
        });
    }
}
