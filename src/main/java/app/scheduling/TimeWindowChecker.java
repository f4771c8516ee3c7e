/*
 * Checks whether a booking time, cut to whole minutes, falls between the next five-minute slot
 * after the earliest lead time and the current time plus a configured span.
 */
package app.scheduling;

import app.config2.AppConfig;

import java.util.Calendar;

public final class TimeWindowChecker {
    /**
     * Shared span for the window's upper bound, rounded down to a whole minute.
     */
    public static final long baseTime = roundDownToMinute(AppConfig.DEFAULT.cacheMaxAge);
    public final TimeSource clock;
    public final long earliestTime;

    public TimeWindowChecker(TimeSource timeSource) {
        this.clock = timeSource;
        // Earliest lead time is the minimum delay plus five minutes, cut to a minute, so 600000
        // gives 900000.
        this.earliestTime = roundDownToMinute(
                timeSource.getMinDelay() + 5 * 60_000L);
    }

    public static long roundDownToMinute(final long timeMs) {
        return timeMs - (timeMs % 60_000L);
    }

    public long nextSlotTime() {
        final long now = clock.getCurrentTime();
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        final long minute = calendar.get(Calendar.MINUTE);
        final long minutesPast = minute % 5;
        // Moves up to the next multiple of five minutes. Example: at 12:12:40 with a lead time of
        // 900000, 180000 is added and rounding gives 12:30:00; at minute 15, nothing is added.
        final long minuteOffset = minutesPast == 0 ? 0 : (5 - minutesPast) * 60_000;
        return roundDownToMinute(
                now + earliestTime + minuteOffset
        );
    }

    public boolean isWithinWindow(final long bookingTime) {
        final long normalizedTime = roundDownToMinute(bookingTime);
        return normalizedTime >= this.nextSlotTime()
                && normalizedTime <= roundDownToMinute(this.clock.getCurrentTime() + baseTime);
    }

}
