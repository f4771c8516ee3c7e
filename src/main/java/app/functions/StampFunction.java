package app.functions;
import functions.Predicate;
import functions.Function;

import java.util.Optional;

/**
 * The map and filter steps of the pickup and destination edit streams, picked by kind, over the edit-waypoints
 * screen's events (action.ActionPayload with an app.event.DestinationAction), as SwitchedMapper's same kinds take
 * them: the maps 6, 9, 13, 18 pass the event on; 7, 19 keep the destination's and pickup's text changes and 10, 15
 * their focus changes, 11 and 16 only gained focus; 8 and 20 make the typed (text, field) query, 12 and 17 name the
 * field (app.location.LocationField). 21 reads a search-feed update as "a search is going on"; other kinds let
 * through present values (not null, not an empty Optional) and unwrap a present Optional.
 */
public final class StampFunction implements Function<Object, Object>, Predicate<Object> {
    public final int kind;

    public StampFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 6: case 9: case 13: case 18:
                return (action.ActionPayload) value;
            case 8:
                return new app.util3.MapEntry(text(((action.ActionPayload) value).value), app.location.LocationField.DESTINATION);
            case 20:
                return new app.util3.MapEntry(text(((action.ActionPayload) value).value), app.location.LocationField.PICKUP);
            case 12:
                return app.location.LocationField.DESTINATION;
            case 17:
                return app.location.LocationField.PICKUP;
            default:
                break;
        }
        if (kind == 21) {
            return isPresent(value);
        }
        if (value instanceof Optional && ((Optional<?>) value).isPresent()) {
            return ((Optional<?>) value).get();
        }
        return value;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 7:
                return ((action.ActionPayload) value).type == app.event.DestinationAction.DESTINATION_VALUE_CHANGED;
            case 10:
                return ((action.ActionPayload) value).type == app.event.DestinationAction.DESTINATION_FOCUS_CHANGED;
            case 15:
                return ((action.ActionPayload) value).type == app.event.DestinationAction.PICKUP_FOCUS_CHANGED;
            case 19:
                return ((action.ActionPayload) value).type == app.event.DestinationAction.PICKUP_VALUE_CHANGED;
            case 11: case 16:
                return (Boolean) ((action.ActionPayload) value).value;
            default:
                return isPresent(value);
        }
    }

    /** A field's typed text, as its text changes carry it (an Optional of the text, or the text). */
    private static String text(Object value) {
        Object text = value instanceof Optional ? ((Optional<?>) value).orElse(null) : value;
        return text == null ? "" : text.toString();
    }

    private static boolean isPresent(Object value) {
        if (value instanceof Optional) {
            return ((Optional<?>) value).isPresent();
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() > 0;
        }
        return value != null;
    }
}
