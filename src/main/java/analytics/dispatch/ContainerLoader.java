package analytics.dispatch;

import java.util.concurrent.Executor;

/** A loaded container and the executor its work runs on; dispatch sends its pending hits. */
public final class ContainerLoader {
    public final String containerId;
    public final Executor executor;
    public volatile long lastDispatchTime;

    public ContainerLoader(String containerId, Executor executor) {
        this.containerId = containerId;
        this.executor = executor;
    }

    public void dispatch() {
        lastDispatchTime = System.currentTimeMillis();
    }
}
