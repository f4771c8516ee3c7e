package app.channels;

import java.util.concurrent.ConcurrentLinkedQueue;

/** An unbounded channel of events: offer queues an event, poll takes the oldest (null when empty). */
public class ChannelImpl {
    private final ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<>();

    /** Queues the event; an unbounded channel always takes it. */
    public boolean offer(Object event) {
        return queue.offer(event);
    }

    public Object poll() {
        return queue.poll();
    }
}
