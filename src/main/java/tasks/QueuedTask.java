package tasks;

import analytics.dispatch.DataLayerEvent;
import analytics.dispatch.TagManagerService;

/**
 * Work queued on the tag manager service's executor, chosen by kind.
 * Kind 13: a pushed data-layer event; the service's listener hears it while a container is loaded.
 */
public final class QueuedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final boolean flag;

    public QueuedTask(int kind, Object target, Object payload, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 13) {
            TagManagerService service = (TagManagerService) target;
            DataLayerEvent event = (DataLayerEvent) payload;
            if (!service.cache.isEmpty()) {
                service.listener.onEvent(event.event, event.name, event.params, event.timestamp.getTime());
            }
        }
    }
}
