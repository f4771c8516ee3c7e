package app.schedule;

import action.ActionPayload;

/** An order scheduling action (an OrderScheduleAction) with its payload. */
public class ScheduleEvent extends ActionPayload {
    public ScheduleEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
