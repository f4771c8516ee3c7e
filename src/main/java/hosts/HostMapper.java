package hosts;

import java.util.function.Function;

import completables.ActionCompletable;
import dns.DnsResolver;
import reactive.Completable;

/**
 * Maps one server host to the job that handles it against the DNS resolver, as HostAction does in
 * direct mode. Kind 4: a host kept in the host store; kind 7: the host just saved. Anything that
 * is not a host entry needs no job.
 */
public final class HostMapper implements Function<Object, Object> {
    public final int kind;
    public final DnsResolver resolver;

    public HostMapper(int kind, DnsResolver resolver) {
        this.kind = kind;
        this.resolver = resolver;
    }

    @Override
    public Object apply(Object item) {
        if (item instanceof HostEntry) {
            return new ActionCompletable(new HostAction(resolver, (HostEntry) item, 0), 2);
        }
        return Completable.complete();
    }
}
