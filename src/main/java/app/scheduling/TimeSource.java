/*
 * Clock contract giving the minimum pre-booking delay, the current time and the latest booking
 * time, all in long milliseconds.
 */
package app.scheduling;

public interface TimeSource {
    long getMinDelay();
    long getCurrentTime();
    long getMaxBookingTime();
}
