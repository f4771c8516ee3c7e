package snapshot;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies queued actions to the state entries collected for them. Commands are posted, then moved
 * into syncBuffer under lock; sleeping is set while the buffer is being applied.
 */
public final class StateChangeObserver {
    /** The commands being applied and how many there are. */
    public static final class Buffer {
        public Object[] items = new Object[0];
        public int count;
    }

    public final Object lock = new Object();
    public boolean sleeping;
    public final Buffer syncBuffer = new Buffer();
    private final List<ObserverCommand> queued = new ArrayList<>();

    /** Queues command for the next pass. */
    public void post(ObserverCommand command) {
        synchronized (lock) {
            queued.add(command);
        }
    }

    /** Moves the queued commands into syncBuffer; false when none were queued. */
    public boolean posted() {
        synchronized (lock) {
            if (queued.isEmpty()) {
                return false;
            }
            syncBuffer.items = queued.toArray();
            syncBuffer.count = syncBuffer.items.length;
            queued.clear();
            return true;
        }
    }
}
