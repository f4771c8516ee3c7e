package api;

import app.message.Address2;
import app.message.Point2;

/**
 * Asks for the fixed prices of a tariff from a pickup point; stops, time, options and
 * destination are optional.
 */
public class FixedPriceQuery {
    public Point2 point;
    public Object stops;
    public Long time;
    public Object options;
    public Address2 address;
    public Object destination;
}
