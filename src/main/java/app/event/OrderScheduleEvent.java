package app.event;

import action.ActionPayload;

/**
 * Order schedule event: a kind (an enum constant) and the value that goes with it.
 */
public final class OrderScheduleEvent extends app.schedule.ScheduleEvent {
    public OrderScheduleEvent(Enum type, Object data) {
        super(type, data);
    }
}
