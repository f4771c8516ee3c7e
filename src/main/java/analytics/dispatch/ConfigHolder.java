package analytics.dispatch;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

/**
 * A container being loaded: its load state (1 and 2 loading, 4 timed out), the tasks waiting for it,
 * the executor they run on and the client of the tag service.
 */
public final class ConfigHolder {
    public int state;
    public final Queue<Runnable> pendingTasks = new ArrayDeque<>();
    public final Executor executor;
    public final TagServiceClient client;

    public ConfigHolder(Executor executor, TagServiceClient client) {
        this.executor = executor;
        this.client = client;
    }
}
