/*
 * A task that reports a time-zone state on an AvailabilitySearch by mode: 0 reports
 * STATE_TIME_ZONE_OK_LOCAL, 1 reports null, and any other mode reports STATE_TIME_ZONE_GEOCODING.
 */
package app.order.state;

import app.order3.AvailabilitySearch;

public final class TimeZoneStateReporter implements z50.a_2 {
    public final int mode;
    public final AvailabilitySearch search;

    public TimeZoneStateReporter(AvailabilitySearch availabilitySearch, int i) {
        this.mode = i;
        this.search = availabilitySearch;
    }

    @Override // z50.a_2
    public final void run() {
        switch (this.mode) {
            case 0:
                this.search.emitState("STATE_TIME_ZONE_OK_LOCAL");
                break;
            case 1:
                this.search.emitState(null);
                break;
            default:
                this.search.emitState("STATE_TIME_ZONE_GEOCODING");
                break;
        }
    }
}
