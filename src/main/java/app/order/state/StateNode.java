/*
 * Base class for a node in a chain of reactive state checks. init wires two inputs into two output
 * streams. The states input is combined with this node's stateSubject and reduced to changed sets.
 * The values input is narrowed by accepts, turned into buildStream's output through
 * StreamRetryMapper, narrowed again to values that differ from lastValue, and recorded. Subclasses
 * supply buildStream and may override accepts and isChanged. init must run before the stream
 * getters or emitState are used, because it sets every stream field and the listener.
 */
package app.order.state;

import app.dns2.FunctionAdapter;
import app.flow.StreamSource;
import app.sources.Sources;
import logging.Logger2;
import app.util3.CollectionUtils;
import app.consumers.EmptyConsumer;
import operators.ObservableDoOnEach;

import java.util.Objects;
import java.util.Set;

public abstract class StateNode implements StreamSource, Sources {
    public PageHost listener;
    /**
     * The last state set seen by the mode-0 filter on the states input; it is null until the first
     * set arrives.
     */
    public Set lastValues;
    public w50.l stateStream;
    public v60.b_2 stateSubject;
    public w50.l valueStream;
    /**
     * The last value that left valueStream; while it is null the change filter lets everything
     * through.
     */
    public Object lastValue;
    public final Logger2 log = Logger2.of(getClass());

    @Override // app.flow.StreamSource
    public final w50.l getStatesStream() {
        return this.stateStream;
    }

    @Override // app.flow.StreamSource
    public final w50.l getValueStream() {
        return this.valueStream;
    }

    // As the source an order flow starts from (CreateOrderProcessor): the same two streams.
    @Override // app.sources.Sources
    public final w50.l valueSource() {
        return this.valueStream;
    }

    @Override // app.sources.Sources
    public final w50.l statesSource() {
        return this.stateStream;
    }

    /**
     * By default every input is admitted; subclasses override this to drop inputs before
     * buildStream runs.
     */
    public boolean accepts(Object obj) {
        return true;
    }

    /**
     * Called through StreamRetryMapper once for each input that passes accepts.
     */
    public abstract reactive.ActivityObservable buildStream(Object obj);

    /**
     * Consulted only once a lastValue exists, and a true result lets the new value through.
     */
    public boolean isChanged(Object obj, Object obj2) {
        return !Objects.equals(obj, obj2);
    }

    public final void init(reactive.ActivityObservable activityObservable, reactive.ActivityObservable activityObservable2, PageHost pageHost) {
        this.listener = pageHost;
        this.stateSubject = v60.b_2.H();
        // Seeds the subject with the empty state, the same value emitState uses for null or empty
        // text, so the combined states stream has a value from this node from the start.
        this.stateSubject.onNext("");
        w50.l e2 = w50.l.e(activityObservable2, this.stateSubject, new FunctionAdapter(23)::apply);
        StreamFilterAdapter streamFilterAdapter = new StreamFilterAdapter(this, 0);
        this.stateStream = com.bumptech.glide.d_2.p(new j60.d_2(e2, streamFilterAdapter, 5)).y().H(1);
        // Inputs are filtered by accepts (mode 1), then each one is mapped to its own buildStream
        // output.
        w50.l accepted = com.bumptech.glide.d_2.p(new j60.d_2(activityObservable, new StreamFilterAdapter(this, 1), 5)).E(new StreamRetryMapper(this, pageHost));
        w50.l l = com.bumptech.glide.d_2.p(new j60.d_2(accepted, new StreamFilterAdapter(this, 2), 5));
        StreamFilterAdapter streamFilterAdapter2 = new StreamFilterAdapter(this, 3);
        EmptyConsumer multiHandler = b60.f_2.d;
        functions.Action emptyAction = b60.f_2.c;
        // Mode 3 in the first handler slot records each passing value as lastValue.
        w50.l tapped = com.bumptech.glide.d_2.p(new ObservableDoOnEach(l, streamFilterAdapter2, multiHandler, emptyAction));
        StreamFilterAdapter streamFilterAdapter3 = new StreamFilterAdapter(this, 4);
        // Mode 4 in the second handler slot receives a Throwable and logs it with the node's class
        // name.
        this.valueStream = com.bumptech.glide.d_2.p(new ObservableDoOnEach(tapped, multiHandler, streamFilterAdapter3, emptyAction)).y().H(0);
    }

    /**
     * Null or empty text becomes "", and the push into stateSubject comes before the listener is
     * notified.
     */
    public final void emitState(String str) {
        if (CollectionUtils.isEmpty(str)) {
            str = "";
        }
        this.stateSubject.onNext(str);
        this.listener.onNodeStateChanged(this);
    }
}
