package streams;
import reactive.ActivityObservable;

import w50.l;

/** Publishes a stream of values and a stream of state names. */
public interface StateStreams extends app.holder.StreamHolder {
    l getStatesStream();

    l getValueStream();

    @Override
    default reactive.ActivityObservable valueStream() {
        return getValueStream();
    }

    @Override
    default reactive.ActivityObservable stateStream() {
        return getStatesStream();
    }
}
