package scheduling;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

/** A task handed to a scheduler: its future once scheduled, and whether it was cancelled. */
public final class ScheduledTask {
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public volatile ScheduledFuture<?> future;

    public ScheduledTask() {
    }

    public ScheduledTask(ScheduledFuture<?> future) {
        this.future = future;
    }
}
