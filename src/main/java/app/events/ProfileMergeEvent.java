package app.events;

import action.ActionPayload;

/**
 * A view event of the profile merge screen: the action and its value.
 */
public final class ProfileMergeEvent extends ActionPayload {
    public ProfileMergeEvent(Enum type, Object data) {
        super(type, data);
    }
}
