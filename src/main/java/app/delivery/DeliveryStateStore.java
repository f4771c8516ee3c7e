package app.delivery;

import app.api.ErrorDetails;
import app.format.DisplayFormat;
import app.route.RouteQuery;

/**
 * The main screen's delivery state: resolves a route query (the selected address and the text typed)
 * into the places to show, with the error details and display format of the search.
 */
public interface DeliveryStateStore {
    Object resolve(RouteQuery query, ErrorDetails errorDetails, DisplayFormat displayFormat);
}
