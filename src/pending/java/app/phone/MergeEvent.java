package app.phone;

import app.event.EnumEvent;

/**
 * Merge event; forwards type and data to EnumEvent as given.
 */
public final class MergeEvent extends EnumEvent {
    public MergeEvent(Enum type, Object data) {
        super(type, data);
    }
}
