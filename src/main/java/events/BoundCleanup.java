package events;

import dns.DnsResolver;

/**
 * Runs when a chain bound to a key ends. Kind 1: the DNS query for the key is no longer pending,
 * so it is dropped from the resolver's pending requests.
 */
public final class BoundCleanup implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object key;

    public BoundCleanup(int kind, Object owner, Object key) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void run() {
        if (kind == 1) {
            DnsResolver resolver = (DnsResolver) owner;
            synchronized (resolver.pendingRequests) {
                resolver.pendingRequests.remove(key);
            }
        }
    }
}
