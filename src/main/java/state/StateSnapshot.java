package state;

/**
 * A state together with the value it concerns, as one snapshot.
 */
public final class StateSnapshot {
    public final Object state;
    public final Object value;

    public StateSnapshot(Object state, Object value) {
        this.state = state;
        this.value = value;
    }
}
