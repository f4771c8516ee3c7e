/*
 * Reads the route fields of a BaseHost when called, not when built. Index 0 returns the source as
 * an Optional, empty if source is null; any other index returns a RouteEndpoints with the current
 * source and destination.
 */
package app.tasks3;

import java.util.Optional;
import java.util.concurrent.Callable;

import app.callbacks.BaseHost;
import app.message.Address2;
import app.route.RouteConstants;
import app.route.RouteEndpoints;

public final class StateSupplier implements Callable {
    public final int index;
    public final BaseHost host;

    public StateSupplier(BaseHost baseHost, int i) {
        this.index = i;
        this.host = baseHost;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.index) {
            case 0:
                // Wrapping in Optional lets a missing source be passed on as an empty value.
                return Optional.ofNullable((Address2) this.host.source);
            default:
                BaseHost baseHost = this.host;
                Address2 source = (Address2) baseHost.source;
                Address2 destination = (Address2) baseHost.destination;
                int tag = RouteConstants.classTag;
                // Either field may be null here, since both are passed through unchecked.
                return new RouteEndpoints(source, destination);
        }
    }
}
