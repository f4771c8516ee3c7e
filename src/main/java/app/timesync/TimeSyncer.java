/*
 * Keeps an offset bracket and a sync-state flag that starts false. A minOffset of 1 above a
 * maxOffset of -1 marks it unset, so toLocalTime throws until minOffset ≤ maxOffset and then
 * subtracts the midpoint.
 */
package app.timesync;

import logging.Logger2;
import app.rx.subject.StateObservable;
import subjects.ValueSubject;

public final class TimeSyncer {
    public final Logger2 log = Logger2.forClass(TimeSyncer.class);

    public long minOffset;
    public long maxOffset;

    public final StateObservable syncState;

    public TimeSyncer() {
        syncState = new StateObservable(ValueSubject.create(Boolean.FALSE));

        minOffset = 1;
        maxOffset = -1;
    }

    public final synchronized long toLocalTime(long timestamp) {
        if (minOffset > maxOffset) {
            throw new RuntimeException("TimeSyncer is not initialized");
        }

        return timestamp - offset();
    }

    public final synchronized long offset() {
        // Integer midpoint: min 100 and max 105 give 102.
        return (minOffset + maxOffset) / 2;
    }
}
