package app.scheduling;

import reactive.Clock;

/** The scheduler work goes to when its caller names none: the shared computation pool. */
public final class SchedulerHolder {
    public static final Clock defaultScheduler = u60.e_2.b;

    private SchedulerHolder() {
    }
}
