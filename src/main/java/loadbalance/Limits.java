package loadbalance;

/** The limits a resolving endpoint applies; when enabled is false none apply. */
public final class Limits {
    public boolean enabled = true;
}
