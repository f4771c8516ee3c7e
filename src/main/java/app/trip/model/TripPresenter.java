package app.trip.model;

import app.format.ValueFormatter;
import fw.AddressFormatter;

/** The trip screen's presenter: logs through the logger, posts on the main handler, formats values and addresses. */
public class TripPresenter {
    public final Object logger;
    public final Object handler;
    public final ValueFormatter formatter;
    public AddressFormatter addressFormatter;

    public TripPresenter(Object logger, Object handler, ValueFormatter formatter) {
        this.logger = logger;
        this.handler = handler;
        this.formatter = formatter;
    }
}
