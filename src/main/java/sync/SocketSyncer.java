package sync;

import app.timesync.TimeSyncer;

/**
 * Keeps the server clock in step over the session socket: each answer narrows the time syncer's
 * offset range, and the subclass hears whether the range moved.
 */
public abstract class SocketSyncer {
    /** The clock offset being narrowed; null while there is none to adjust. */
    public TimeSyncer timeSyncer;

    /** Called after an answer was applied; adjusted is true when a bound of the range moved. */
    public abstract void onRangesAdjusted(boolean adjusted);
}
