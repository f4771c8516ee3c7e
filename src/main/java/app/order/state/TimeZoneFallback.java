/*
 * Handles the outcome of a time zone lookup for an AvailabilitySearch. As a handler, it reports
 * STATE_TIME_ZONE_OK for each result pair. As an error mapper, it logs the failure, clears the
 * search's state, and substitutes a pair of the device's default zone id and raw offset, attached
 * to a task that reports STATE_TIME_ZONE_OK_LOCAL.
 */
package app.order.state;

import events.ErrorClassifier;
import logging.Logger2;
import app.message.Point2;
import app.order3.AvailabilitySearch;
import app.common.DataType;
import app.util3.MapEntry;
import java.util.NoSuchElementException;
import java.util.TimeZone;

public final class TimeZoneFallback implements z50.f_2, z50.i_2 {
    public final AvailabilitySearch search;

    public TimeZoneFallback(AvailabilitySearch availabilitySearch) {
        this.search = availabilitySearch;
    }

    @Override // z50.f_2
    public void accept(Object obj) {
        MapEntry mapEntry = (MapEntry) obj;
        this.search.emitState("STATE_TIME_ZONE_OK");
    }

    @Override // z50.i_2
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        AvailabilitySearch availabilitySearch = this.search;
        Logger2 logger2 = availabilitySearch.log;
        // Errors that ErrorClassifier puts in class 1 are not logged. NoSuchElementException is
        // logged as a warning and anything else as an exception.
        if (ErrorClassifier.classify(th) != 1) {
            if (th instanceof NoSuchElementException) {
                logger2.logWarning("Zero results for geocoding timezone in point: " + ((Point2) availabilitySearch.state));
            } else {
                logger2.logException(DataType.concat("Error on geocoding timezone in point: ", String.valueOf((Point2) availabilitySearch.state), " ", th.getMessage()), th);
            }
        }
        // Cleared only after logging, because both messages read the point from state.
        availabilitySearch.state = null;
        TimeZone timeZone = TimeZone.getDefault();
        String id = timeZone.getID();
        // getRawOffset leaves out daylight saving, so the pair carries the zone's standard offset
        // in milliseconds.
        return w50.l.u(new MapEntry(id, Long.valueOf(timeZone.getRawOffset()))).l(new TimeZoneStateReporter(availabilitySearch, 0));
    }
}
