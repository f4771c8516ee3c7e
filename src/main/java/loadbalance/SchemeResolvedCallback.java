/*
 * Serves two resolve stages for one Endpoint: accept only logs that the owner's target resolved,
 * and apply turns a NetworkRequest2 into a ResolvedScheme. Owner fields are read on every call, so
 * changes to target, metadata, options or serviceName show up in the next scheme built.
 */
package loadbalance;

import functions.Callback;
import functions.Consumer;
import network.NetworkRequest2;
import schemes.ResolvedScheme;

public final class SchemeResolvedCallback implements Consumer, Callback {
    public final Endpoint owner;

    public SchemeResolvedCallback(final Endpoint owner) {
        this.owner = owner;
    }

    @Override
    public void accept(final Object obj) {
        NetworkRequest2 request = (NetworkRequest2) obj;
        owner.log.info("Resolved scheme ID: " + owner.target);
    }

    @Override
    public Object apply(Object it) {
        NetworkRequest2 request = (NetworkRequest2) it;
        return new ResolvedScheme(request, owner.target, owner.metadata, owner.options.setting, owner.serviceName);
    }
}
