package analytics;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import com.google.protobuf.t_2;
import repos.EventSink;
import tracking.TrackingContext;

/** Builds analytics events from the tracking context and hands them to the event sink. */
public final class EventReporter {
    /** Action kind to the event's action value. */
    public static final Map<Object, Object> ACTION_MAP = new HashMap<>();
    /** Screen kind to the event's screen value. */
    public static final Map<Object, Object> SCREEN_MAP = new HashMap<>();

    public final EventSink sink;
    private final BiFunction<TrackingContext, String, t_2> eventFactory;

    public EventReporter(EventSink sink, BiFunction<TrackingContext, String, t_2> eventFactory) {
        this.sink = sink;
        this.eventFactory = eventFactory;
    }

    /** A new event builder for the context, named by the given string. */
    public t_2 newEvent(TrackingContext context, String name) {
        return eventFactory.apply(context, name);
    }
}
