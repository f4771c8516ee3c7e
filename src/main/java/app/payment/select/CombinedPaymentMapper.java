/*
 * Combines reactive results into RouteSummary values. As a one-argument function it builds a
 * summary from the pickup and dropoff of the Route read from a CardInfo. As a two-argument zip
 * combiner it pairs a payment type list with the current RouteEntry.
 */
package app.payment.select;

import app.browser.RouteEntry;
import app.message.Address2;
import functions.BiFunction;
import functions.Function;
import payment.card.CardInfo;
import routes.Route;
import app.route.RouteConstants;
import routing.RouteSummary;

import java.util.List;

public final class CombinedPaymentMapper implements BiFunction, Function, app.presenters.DualFunction {
    @Override // functions.Function
    public final Object apply(Object obj) {
        CardInfo card = (CardInfo) obj;
        Route route = (Route) card.a;
        Address2 pickup = (Address2) route.pickup;
        Address2 dropoff = (Address2) route.dropoff;
        int i = RouteConstants.VERSION;
        return new RouteSummary(pickup, dropoff);
    }

    @Override // functions.BiFunction
    public final Object apply(Object obj, Object obj2) {
        List methods = (List) obj;
        RouteEntry entry = (RouteEntry) obj2;
        int i = RouteConstants.VERSION;
        return new RouteSummary(methods, entry);
    }
}
