package tracking;

import java.util.LinkedHashMap;
import java.util.Map;

import events.TrackedEvent;

/** The parameters sent with a captcha analytics event. */
public final class EventParams {
    private EventParams() {
    }

    /** The event's site key under "site_key", then its extra parameters. */
    public static LinkedHashMap<Object, Object> collect(TrackedEvent event) {
        LinkedHashMap<Object, Object> params = new LinkedHashMap<>();
        params.put("site_key", event.siteKey());
        Map<?, ?> extra = event.extraParams();
        if (extra != null) {
            params.putAll(extra);
        }
        return params;
    }
}
