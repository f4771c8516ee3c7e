package listeners;

import android.util.Log;

import java.util.function.Consumer;

import dns.DnsResolver;

/** Watches a DNS resolver's queries; kind 5 notes each fresh response that arrives from the network. */
public final class ResolverListener implements Consumer<Object> {
    public final DnsResolver resolver;
    public final int kind;

    public ResolverListener(DnsResolver resolver, int kind) {
        this.resolver = resolver;
        this.kind = kind;
    }

    @Override
    public void accept(Object response) {
        if (kind == 5) {
            Log.d("DnsResolver", "Got dns response from network: " + response);
        }
    }
}
