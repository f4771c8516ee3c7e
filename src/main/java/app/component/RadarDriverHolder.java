package app.component;

/**
 * The nearby (radar) drivers' holder that SwitchingProvider case 10 builds over the handler
 * registry: its streams (owner, counter), the registry (handler), the buffer that merges driver
 * updates, and events, where the ids of removed drivers go. Fields are set by whoever builds it.
 */
public final class RadarDriverHolder {
    public final int kind;
    public Object owner;
    public Object counter;
    public Object handler;
    public Object buffer;
    public Object events;

    public RadarDriverHolder(int kind) {
        this.kind = kind;
    }
}
