/*
 * Nullable lower and upper times, with no check that minTime comes before maxTime; toString
 * prints, for example, TimeBounds{minTime=null, maxTime=5}.
 */
package app.ui.model;

public final class TimeBounds {
    public final Long minTime;
    public final Long maxTime;

    public TimeBounds(Long minTime, Long maxTime) {
        this.minTime = minTime;
        this.maxTime = maxTime;
    }

    @Override
    public final String toString() {
        return "TimeBounds{minTime=" + minTime + ", maxTime=" + maxTime + "}";
    }
}
