package schedule;

import subjects.ValueSubject;
import utils.CommonUtils;

/**
 * Keeps the main screen's scheduled order time: scheduledTime holds the chosen time in
 * milliseconds (0 for "now"), timezoneOffset the offset it was chosen under, so a timezone change
 * can shift it. The route points and router are kept for the schedule picker.
 */
public class ScheduleController {
    public final Object routePoints;
    public final Object router;
    public final ValueSubject scheduledTime = ValueSubject.createDefault(0L);
    public long timezoneOffset = CommonUtils.currentOffset();
    private boolean disposed;

    public ScheduleController(Object routePoints, Object router) {
        this.routePoints = routePoints;
        this.router = router;
    }

    /** Starts from the given time (a Long), or from "now" when it is null. */
    public void init(Object time) {
        scheduledTime.onNext(time != null ? time : 0L);
        timezoneOffset = CommonUtils.currentOffset();
    }

    public void dispose() {
        disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }
}
