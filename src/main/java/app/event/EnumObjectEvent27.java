/*
 * Carries an enum event type and untyped data through ActionPayload's constructor.
 */
package app.event;

import action.ActionPayload;

public final class EnumObjectEvent27 extends ActionPayload {
    public EnumObjectEvent27(Enum eventType, Object eventData) {
        super(eventType, eventData);
    }
}
