package streams;

import w50.l;

/** Publishes a stream of values and a stream of state names. */
public interface StateStreams {
    l getStatesStream();

    l getValueStream();
}
