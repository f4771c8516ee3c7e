/*
 * A state node that checks a selected pickup time against the offered slots. buildStream takes a
 * pair whose key is an optional slot list and whose value is an optional selected slot. It returns
 * a one-item stream holding the selected slot if it matches an offered slot, and an empty optional
 * otherwise. The match and no-match outcomes attach a task naming the OK or BAD state.
 */
package app.order.state;

import app.callbacks.TaskRunnable;
import app.order.tracking.ResultMapper;
import app.pickup.TimeSlot;
import app.pickup2.DeferredActionRunnable;
import app.util3.CollectionUtils;
import app.util3.MapEntry;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

public final class PickupTimeStateNode extends StateNode {

    @Override // app.order.state.StateNode
    public final w50.l buildStream(Object obj) {
        MapEntry mapEntry = (MapEntry) obj;
        Optional optional2 = (Optional) mapEntry.key;
        Optional optional3 = (Optional) mapEntry.value;
        // If either side is missing, the result is empty and no slots are compared.
        if (!optional2.isPresent() || !optional3.isPresent()) {
            return w50.l.u(Optional.empty()).l(new DeferredActionRunnable(this, 8));
        }
        if (optional2.isPresent() && optional3.isPresent()) {
            Iterator it = ((List) optional2.get()).iterator();
            while (it.hasNext()) {
                // The first offered slot that matchesSlot accepts ends the search with the OK
                // result.
                if (CollectionUtils.matchesSlot((TimeSlot) optional3.get(), (TimeSlot) it.next(), new ResultMapper(23))) {
                    return w50.l.u(optional3).l(new TaskRunnable(2, this, "STATE_CHECK_SELECTED_PICKUP_TIME_OK"));
                }
            }
        }
        return w50.l.u(Optional.empty()).l(new TaskRunnable(2, this, "STATE_CHECK_SELECTED_PICKUP_TIME_BAD"));
    }
}
