package app.region;

import app.api.RegionInfoRequest;
import app.api.RegionInfoResponse;
import app.message.Location2;
import app.messages.HandlerRegistry;
import reactive.Single;

/**
 * Looks up the region information at a location from the server: a RegionInfoRequest sent through
 * the session of the handler registry (its SessionManager's requester), answered by RegionInfoResponse (246).
 */
public final class SessionRegionInfoSource implements RegionInfoSource {
    private final HandlerRegistry handlers;

    public SessionRegionInfoSource(HandlerRegistry handlers) {
        this.handlers = handlers;
    }

    /**
     * The server's region information at location; fails when the session is down or answers something else. The
     * place with its region is kept as the registry's region session (ActionCallback 16), which the wallet's and the
     * payments' repositories (MultiHolder kind 0) follow.
     */
    @Override
    public Single observeItem(Location2 location) {
        RegionInfoRequest request = new RegionInfoRequest();
        request.location = location;
        // The session's live requester is its manager's (ClientConnectionManager hands it the RequestSender).
        return handlers.session.mapView.request(request).u().map(reply -> {
            if (!(reply instanceof RegionInfoResponse)) {
                throw new IllegalStateException("No region info in the answer to " + request + ": " + reply);
            }
            return reply;
        }).flatMap(new app.callbacks.ActionCallback(16, new app.rating.Scheduler(
                session -> handlers.regionSessions.onNext(java.util.Optional.of(session))), location)::apply_2);
    }
}
