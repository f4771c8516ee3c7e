/*
 * Gives wall-clock epoch milliseconds, which jump when the clock is reset.
 */
package time;

import timing.TimeSource;

/** The device clock. */
public final class SystemTimeSource implements TimeSource {
    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
