package app.format;

/** How a delivery search result is to be shown, as the delivery state store resolves a route query with it. */
public interface DisplayFormat {
}
