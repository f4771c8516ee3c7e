package policies;

import throttling.ThrottleConfig;

/**
 * How the app picks and retries the server addresses of one connection kind, as read from the
 * remote settings. A setting left null was not given, and the connection code's own default
 * applies.
 */
public final class ConnectionPolicy {
    /** At most this many addresses are resolved at once. */
    public Long resolvingMaxCount;
    /** At most this many resolved addresses are kept. */
    public Long resolvedMaxCount;
    /** The kind is used only after this many failed connections over the global addresses. */
    public Long enableAfterFailedGlobalConnections;
    /** The kind is dropped after this many failed connections of its own. */
    public Long disableAfterFailedConnections;
    /** Whether resolved addresses may be cached. */
    public Boolean cachable;
    /** Whether the addresses are tried in random order. */
    public Boolean shuffle;
    public ThrottleConfig throttleConfig;
    /** Used only while a VPN is (true) or is not (false) on; null means either way. */
    public Boolean enableWhenVpnIs;
}
