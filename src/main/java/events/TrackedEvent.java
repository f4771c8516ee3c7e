package events;

import java.util.Map;

/** An analytics event about a captcha: its name, its parameters, the site key and the extra parameters sent with it. */
public interface TrackedEvent {
    String eventName();

    Map<?, ?> getParams();

    String siteKey();

    Map<?, ?> extraParams();
}
