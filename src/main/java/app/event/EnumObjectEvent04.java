/*
 * Carries an enum event type and untyped data through ActionPayload's constructor.
 */
package app.event;

import action.ActionPayload;

public final class EnumObjectEvent04 extends ActionPayload {
    public EnumObjectEvent04(Enum eventType, Object eventData) {
        super(eventType, eventData);
    }
}
