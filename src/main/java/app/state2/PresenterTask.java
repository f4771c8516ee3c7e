/*
 * Action with two jobs, picked by kind. Kind 0 treats target as a TimestampsStateNode and emits a
 * region-info state. Any other kind treats target as PlaceRequests and retires the request
 * numbered requestId.
 */
package app.state2;

import java.util.LinkedHashMap;

import app.places.suggest.RecentTag;
import app.places.suggest.SavedPlace;
import app.tasks3.PlaceRequests;

import app.order.state.TimestampsStateNode;

public final class PresenterTask implements functions.Action {
    public final int kind;
    public final Object target;
    public final int requestId;

    public PresenterTask(Object target, int requestId, int kind) {
        this.kind = kind;
        this.target = target;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        switch (kind) {
            // When built by RegionInfoHandler, requestId holds ErrorClassifier's code: 1 emits
            // null, and any other code, such as 4, emits STATE_REGION_INFO_FAILED.
            case 0:
                ((TimestampsStateNode) this.target).emitState(requestId == 1 ? null : "STATE_REGION_INFO_FAILED");
                return;
            default:
                {
                    // Drops the finished request and updates the count of recent ones.
                    PlaceRequests tasks = (PlaceRequests) this.target;
                    // An id that is not in pending returns null, so recentCount stays unchanged.
                    SavedPlace place = (SavedPlace) ((LinkedHashMap) tasks.pending).remove(Integer.valueOf(requestId));
                    if (place != null && place.tag instanceof RecentTag) {
                        tasks.recentCount--;
                    }
                    // Runs whether or not anything was removed.
                    tasks.refresh();
                    return;
                }
        }
    }
}
