/*
 * Callback that CombinedLoader uses to turn stream values into Completables acting on one request
 * manager. Kinds 0 and 1 both take RouteEndpoints and differ only in the mode they pass to
 * MapEntryUpdater: 1 for kind 0 and 0 for kind 1. Any other kind ignores its value and runs
 * TaskRunnable code 6 on the manager's map b.
 */
package app.tasks;

import app.action.TaskRunnable;
import app.tasks3.MapEntryUpdater;
import completable.Completable;
import functions.Callback;
import java.util.HashMap;
import app.route.RouteEndpoints;
import kotlin.Unit;

public final class RequestMapper implements Callback {
    public final /* synthetic */ int kind;

    /**
     * The kind must match the stream this mapper is attached to, because each branch casts its
     * input to a different type.
     */
    public /* synthetic */ RequestMapper(com.bumptech.glide.h_2 requestManager, int i) {
        this.kind = i;
        this.requestManager = requestManager;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                RouteEndpoints event = (RouteEndpoints) obj;
                com.bumptech.glide.h_2 requestManager = this.requestManager;
                requestManager.getClass();
                // CombinedLoader feeds kind 0 from the switch stream and kind 1 from the payment
                // stream.
                MapEntryUpdater mapEntryUpdater = new MapEntryUpdater(requestManager, event, 1);
                return com.bumptech.glide.d_2.n(new Completable(mapEntryUpdater, 2));
            case 1:
                RouteEndpoints event2 = (RouteEndpoints) obj;
                com.bumptech.glide.h_2 requestManager2 = this.requestManager;
                requestManager2.getClass();
                MapEntryUpdater mapEntryUpdater2 = new MapEntryUpdater(requestManager2, event2, 0);
                return com.bumptech.glide.d_2.n(new Completable(mapEntryUpdater2, 2));
            default:
                // The Unit value is cast and never read. A value of another type still fails
                // with ClassCastException.
                Unit request2 = (Unit) obj;
                // Only the map reference is captured, not the manager, so the task works on
                // whatever entries b holds when it runs.
                HashMap hashMap = this.requestManager.b;
                hashMap.getClass();
                TaskRunnable taskRunnable = new TaskRunnable(hashMap, 6);
                return com.bumptech.glide.d_2.n(new Completable(taskRunnable, 2));
        }
    }
    public final /* synthetic */ com.bumptech.glide.h_2 requestManager;
}
