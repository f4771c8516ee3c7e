package app.route;

import action.ActionPayload;

/**
 * The SOS countdown screen's event: where its action leads (EXIT ends the countdown, CALL_PHONE calls
 * the number given) with its argument, read by SosCountdownPresenter as its type and payload.
 */
public final class RouteRequest extends ActionPayload {
    public RouteRequest(Route route, String argument) {
        super(route, argument);
    }
}
