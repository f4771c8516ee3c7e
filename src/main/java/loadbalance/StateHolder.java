/*
 * Pairs an Endpoint with a pending flag that starts false; MappingFunction cases 0 to 2 read the
 * Endpoint.
 */
package loadbalance;

public final class StateHolder {
    public final Endpoint scheduler;
    public boolean pending = false;

    public StateHolder(Endpoint scheduler) {
        this.scheduler = scheduler;
    }
}
