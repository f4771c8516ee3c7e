package app.trip;

import java.util.HashMap;
import java.util.Map;

/** The options a trip offers, by route point: for each point, the options available there by name. */
public class TripOptions {
    public final Map<Object, Object> optionsByPoint = new HashMap<>();
}
