/*
 * Filter and handler for StateNode.init, with the behaviour chosen by mode. As a predicate, mode 0
 * drops a state set equal to the previous one, mode 1 defers to accepts, and other modes pass
 * values that differ from lastValue. As a handler, mode 3 records lastValue and other modes log
 * the item as a Throwable.
 */
package app.order.state;

import java.util.Set;

public final class StreamFilterAdapter implements z50.j_2, z50.f_2 {
    public final int mode;
    public final StateNode node;

    @Override // z50.j_2
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                Set set = (Set) obj;
                StateNode stateNode = this.node;
                Set set2 = stateNode.lastValues;
                boolean z = set2 == null || !set2.equals(set);
                // The set is stored even when it is unchanged, so the next comparison is always
                // against the newest set.
                stateNode.lastValues = set;
                return z;
            case 1:
                return this.node.accepts(obj);
            default:
                StateNode stateNode2 = this.node;
                Object obj2 = stateNode2.lastValue;
                return obj2 == null || stateNode2.isChanged(obj2, obj);
        }
    }

    public StreamFilterAdapter(StateNode stateNode, int i) {
        this.mode = i;
        this.node = stateNode;
    }

    @Override // z50.f_2
    public final void accept(Object obj) {
        switch (this.mode) {
            case 3:
                this.node.lastValue = obj;
                return;
            default:
                Throwable th = (Throwable) obj;
                this.node.log.logError("Method onError was invoked in StreamNode. Class = " + this.node.getClass().getName(), th);
                return;
        }
    }
}
