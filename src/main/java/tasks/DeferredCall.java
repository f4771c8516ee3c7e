package tasks;

import android.os.RemoteException;

import analytics.dispatch.LoadContainerCallback;
import analytics.dispatch.TagManagerService;

/**
 * A call with its arguments, run later on a component's executor, chosen by kind.
 * Kind 4: the tag manager service's container load (id, last version, tracking id, callback). No
 * container is fetched here, so the load succeeds only for a container the service already holds
 * in its cache; the callback hears the outcome either way.
 */
public final class DeferredCall implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public DeferredCall(Object target, Object first, Object second, Object third, Object fourth, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            TagManagerService service = (TagManagerService) target;
            String containerId = (String) first;
            LoadContainerCallback callback = (LoadContainerCallback) fourth;
            boolean loaded = service.cache.containsKey(containerId);
            if (callback == null) {
                return;
            }
            try {
                callback.call(containerId, loaded);
            } catch (RemoteException e) {
                android.util.Log.w("DeferredCall", "Error calling the container load callback", e);
            }
        }
    }
}
