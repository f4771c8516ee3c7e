/*
 * Holds the latest value of one piece of state and publishes to two streams. The value goes out
 * when it changes, and a one-element set holding its state name goes out when that name changes.
 * Subclasses supply describeState and may override valuesEqual, and publish wraps each update in
 * the coordinator's beginUpdate and endUpdate.
 */
package app.state;

import app.order.state.StateCoordinator;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;

import streams.StateStreams;
import v60.b_2;
import w50.l;

public abstract class StateHolder implements StateStreams {
    public final StateCoordinator owner;
    public Object lastValue;
    public String lastState;
    public final b_2 statesSubject = b_2.H();
    /**
     * getStatesStream returns this same object, so its subscribers see what statesSubject emits.
     */
    public final b_2 statesStream = statesSubject;
    public final b_2 valueSubject = b_2.H();

    public StateHolder(StateCoordinator coordinator) {
        this.owner = coordinator;
    }

    @Override
    public final l getStatesStream() {
        return this.statesStream;
    }

    @Override
    public final l getValueStream() {
        return this.valueSubject;
    }

    public abstract String describeState(Object obj);

    public boolean valuesEqual(Object obj, Object obj2) {
        return Objects.equals(obj, obj2);
    }

    public final void publish(Object obj) {
        this.owner.beginUpdate(this);
        // A null lastValue forces emission, so the first value always goes out, as does every
        // value after a null.
        if (this.lastValue == null || !valuesEqual(this.lastValue, obj)) {
            this.lastValue = obj;
            this.valueSubject.onNext(obj);
        }
        String d = describeState(obj);
        if (!Objects.equals(this.lastState, d)) {
            this.lastState = d;
            this.statesSubject.onNext(new HashSet(Collections.singleton(d)));
        }
        this.owner.endUpdate(this);
    }
}
