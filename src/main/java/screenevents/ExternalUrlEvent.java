package screenevents;

import action.ActionPayload;

/**
 * An event of the external-URL screen: its kind and, for OPEN_URL, the URL.
 */
public final class ExternalUrlEvent extends ActionPayload {
    public ExternalUrlEvent(ExternalUrlKind kind, Object payload) {
        super(kind, payload);
    }
}
