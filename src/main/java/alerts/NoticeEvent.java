package alerts;

import action.ActionPayload;

/**
 * A notice to show, with its data (for an app update, the update info).
 */
public final class NoticeEvent extends ActionPayload {
    public NoticeEvent(Enum type, Object data) {
        super(type, data);
    }
}
