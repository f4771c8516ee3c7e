package loadbalance;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.network.NetworkComponent;
import logging.Logger2;
import reactive.Clock;
import tracking.ChangeInfo;

/**
 * Resolves the connection scheme of one target through the transport (ResolveSupplier). queue
 * collects the resolved schemes, buffer the raw results; inFlight counts resolutions under way and
 * quota reports each one when it ends (AckRunnable mode 1).
 */
public final class Endpoint {
    public final Logger2 log = Logger2.forClass(Endpoint.class);
    public final Object target;
    public final Object metadata;
    public final Options options;
    public final String serviceName;
    public final ChangeInfo quota;
    public final NetworkComponent transport;
    public final Clock scheduler;
    public final AtomicInteger inFlight = new AtomicInteger();
    public final List queue = new ArrayList();
    public final ArrayList buffer = new ArrayList();

    public Endpoint(Object target, Object metadata, Options options, String serviceName,
                    ChangeInfo quota, NetworkComponent transport, Clock scheduler) {
        this.target = target;
        this.metadata = metadata;
        this.options = options;
        this.serviceName = serviceName;
        this.quota = quota;
        this.transport = transport;
        this.scheduler = scheduler;
    }

    /**
     * Reserves the next request slot of this endpoint in the permits and returns how many requests
     * were already in flight (0: the endpoint was free).
     */
    public int reservePermits(LongBitTree permits) {
        int inFlightBefore = inFlight.getAndIncrement();
        permits.setBit(inFlightBefore);
        return inFlightBefore;
    }

    /** The setting that goes into every scheme resolved for this endpoint. */
    public static final class Options {
        public final Object setting;

        public Options(Object setting) {
            this.setting = setting;
        }
    }
}
