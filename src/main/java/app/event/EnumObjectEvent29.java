/*
 * Carries an enum event type and untyped data through ActionPayload's constructor.
 */
package app.event;

import action.ActionPayload;

public final class EnumObjectEvent29 extends ActionPayload {
    public EnumObjectEvent29(Enum eventType, Object eventData) {
        super(eventType, eventData);
    }
}
