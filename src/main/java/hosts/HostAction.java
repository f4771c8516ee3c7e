package hosts;

import dns.DnsResolver;
import functions.Action;

/**
 * The direct-mode job for one server host against the DNS resolver: it drops the host's lookup in
 * flight so that the next lookup for it starts afresh. The kind (always 0 here) is kept as given.
 */
public final class HostAction implements Action {
    public final DnsResolver resolver;
    public final HostEntry entry;
    public final int kind;

    public HostAction(DnsResolver resolver, HostEntry entry, int kind) {
        this.resolver = resolver;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (resolver.pendingRequests) {
            resolver.pendingRequests.remove(entry.host);
        }
    }
}
