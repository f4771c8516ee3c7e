/*
 * Passes an enum event type and untyped data straight to ActionPayload.
 */
package app.event;

import action.ActionPayload;

public final class EnumObjectEvent17 extends ActionPayload {
    public EnumObjectEvent17(Enum eventType, Object eventData) {
        super(eventType, eventData);
    }
}
