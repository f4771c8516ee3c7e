package rollouts;

/**
 * Publishes the rollouts of each new config snapshot to its subscribers: the state store gives
 * the rollouts of a snapshot, and the subscribers are told on the executor.
 */
public final class RolloutsPublisher {
    public final Object stateStore;
    public final Object executor;

    public RolloutsPublisher(Object stateStore, Object executor) {
        this.stateStore = stateStore;
        this.executor = executor;
    }
}
