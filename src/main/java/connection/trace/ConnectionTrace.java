/*
 * Records one connection attempt's progress: a state taken from the STATE_ constants, a timestamp
 * per stage, and the event log that TraceEventConsumer fills and commits when the trace is
 * reported.
 */
package connection.trace;

import app.delegate.TraceEventLog;
import app.common.DataType;

public final class ConnectionTrace {

    static final int STATE_CONNECTING = 1;

    static final int STATE_CONNECTED = 2;

    static final int STATE_PROTOCOL_ESTABLISHED = 3;

    static final int STATE_INITIALIZED = 4;

    static final int STATE_SIGNED = 5;

    static final int STATE_SESSION_READY = 6;

    public final TraceEventLog events;
    public final long startTime;
    public int state;
    /**
     * -1 marks a stage that was never reached; the report writes -1 for that stage instead of a
     * duration.
     */
    public long connectingTime = -1L;
    public long protocolEstablishedTime = -1L;
    public long initializedTime = -1L;
    public long signedTime = -1L;
    public long sessionReadyTime = -1L;
    /**
     * Set when the trace is first reported, so any later report attempt on this trace does
     * nothing.
     */
    public boolean reported;
    public String logId;

    public ConnectionTrace(TraceEventLog events) {
        this.events = events;
        startTime = System.currentTimeMillis();
        state = STATE_CONNECTING;
        events.putLong("failed_endpoints", 0L);
        events.putLong("started_endpoints", 0L);
    }

    // Moves only to the directly following state.
    public final void advanceState(int newState) {
        // Skipped states, repeated states and backward moves are all ignored, because the ordinal
        // gap must be exactly 1.
        if (DataType.ordinal(newState) - DataType.ordinal(state) == 1) {
            state = newState;
        }
    }
}
