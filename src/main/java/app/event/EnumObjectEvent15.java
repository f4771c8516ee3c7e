/*
 * Passes an enum event type and untyped data straight to ActionPayload.
 */
package app.event;

import action.ActionPayload;

public final class EnumObjectEvent15 extends ActionPayload {
    public EnumObjectEvent15(Enum eventType, Object eventData) {
        super(eventType, eventData);
    }
}
