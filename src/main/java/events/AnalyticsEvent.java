package events;

import java.util.Map;

/** A payment analytics event: the parameters it always carries, to which a logger adds its own. */
public interface AnalyticsEvent {
    Map<String, Object> getParams();
}
