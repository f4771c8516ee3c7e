/*
 * Pairs an enum event type with data via ActionPayload and, being non-final, can be subclassed.
 */
package app.event;

import action.ActionPayload;

public class EnumObjectEvent26 extends ActionPayload {
    public EnumObjectEvent26(Enum eventType, Object eventData) {
        super(eventType, eventData);
    }
}
