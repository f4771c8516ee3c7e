package app.order.state;

import app.message.Location2;
import scheduling.Scheduler;

/**
 * The location state of one pipeline of a location dispatcher (kind 1 single locations, kind 2
 * flushed batches): value is the last raw location seen, accepted the last one that passed the
 * filters, and acceptedAt when (scheduler time, ms) it was accepted.
 */
public final class StateTracker {
    public final Object owner;
    public final Scheduler scheduler;
    public final int kind;
    public Location2 value;
    public Location2 accepted;
    public long acceptedAt;
    // The loop's parts that the processor clears on teardown: its context, the response callback, and
    // the handler (the scheduler's target, a MainThreadHandler) with the delayed callback posted on it.
    public Object executionContext;
    public Object responseArgsCallback;
    public Object handler;
    public Object callback;

    public StateTracker(Object owner, Scheduler scheduler, int kind) {
        this.owner = owner;
        this.scheduler = scheduler;
        this.kind = kind;
        this.handler = scheduler != null && scheduler.target != null ? scheduler.target : scheduler;
    }

    public void update(Location2 location) {
        this.accepted = location;
        this.acceptedAt = scheduler != null ? scheduler.now() : System.currentTimeMillis();
    }
}
