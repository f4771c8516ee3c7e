/*
 * Each call to get() builds one of two reactive chains for the owning Endpoint. Selector 0 starts
 * a scheme resolve: it logs, takes a quota id, raises the in-flight count and wraps a selector-1
 * supplier for the same owner. That supplier's chain reads tokens through the network module,
 * passes them through the repository and transport mappers on the transport's Clock, and ends with
 * collectors over the owner's buffer. The resolve chain then runs through SchemeResolvedCallback,
 * a TopUpCollector over owner.queue and finally AckRunnable mode 1, which lowers the in-flight
 * count again.
 */
package loadbalance;

import app.action.TaskRunnable;
import app.data2.MultiTypeCallback;
import app.network.NetworkComponent;
import app.network.NetworkModule;
import app.mappers.ResponseMapper;
import app.network.TokenHolder;
import app.stream.ActionDispatcher;
import app.tasks.ResultCollector;
import functions.Supplier;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import maybe.ObservableFactory;
import maybe.ObservableMap;
import reactive.Observable;
import reactive.Single;
import reactive.Clock;
import single.ObservableFilter;
import single.ObservableFlatMapper;
import single.ObservableJoiner;
import reactive.Deferred;
import tokens.TokenSource;

public final class ResolveSupplier implements Supplier {
    /**
     * 0 builds the resolve chain; every other value, including the 1 used inside case 0, builds
     * the fetch chain.
     */
    public final int selector;
    public final Endpoint owner;

    public ResolveSupplier(final Endpoint owner, final int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 0: {
                Endpoint owner = this.owner;
                owner.log.info("Run resolving of scheme ID: " + owner.target + ".");
                // The id is taken and the count raised as soon as get() runs, not when the chain
                // is subscribed. The AckRunnable at the end carries this id and decrements the
                // count.
                long quotaId = owner.quota.nextId();
                owner.inFlight.incrementAndGet();
                ResolveSupplier resolve = new ResolveSupplier(owner, 1);
                Single singleOnScheduler = com.bumptech.glide.d_2.q(new Deferred(resolve, 0));
                Single interceptResult = com.bumptech.glide.d_2.q(new ObservableJoiner(singleOnScheduler, new SchemeResolvedCallback(owner), 3));
                Single checkInFlight = com.bumptech.glide.d_2.q(new ObservableFilter(interceptResult, new SchemeResolvedCallback(owner), 1));
                List queue = owner.queue;
                // Objects.requireNonNull throws NullPointerException while the chain is being
                // built if the owner has no queue list, not later inside the chain.
                Objects.requireNonNull(queue);
                Single bufferRequest = com.bumptech.glide.d_2.q(new ObservableJoiner(checkInFlight, new TopUpCollector(queue), 3));
                return com.bumptech.glide.d_2.q(new ObservableFlatMapper(bufferRequest, new AckRunnable(owner, 1, quotaId), 2));
            }
            default: {
                Endpoint owner2 = this.owner;
                NetworkComponent transport = owner2.transport;
                NetworkModule sourceRepository = transport.sourceRepository;
                TokenHolder tokenHolder = sourceRepository.tokenHolder;
                Observable tokens = com.bumptech.glide.d_2.o(new ObservableFactory(new TokenSource(tokenHolder, 0), 1));
                Single singleOnSource = com.bumptech.glide.d_2.o(new ObservableMap(tokens, new ActionDispatcher(16), 1)).toSingle(Optional.empty());
                Single filtered = com.bumptech.glide.d_2.q(new ObservableFilter(singleOnSource, new MultiTypeCallback(sourceRepository, 20), 0));
                Clock cache = transport.cache;
                // subscribeOn and the first two observeOn calls use transport.cache as the
                // scheduler. The last observeOn moves delivery to owner2.scheduler before the
                // buffer and TaskRunnable 13 stages.
                Single subscribed = filtered.subscribeOn(cache);
                Single firstResult = com.bumptech.glide.d_2.q(new ObservableFilter(subscribed, new ResponseMapper(transport, 2), 0)).observeOn(cache);
                Single secondResult = com.bumptech.glide.d_2.q(new ObservableFilter(firstResult, new ResponseMapper(transport, 0), 0)).observeOn(cache).observeOn(owner2.scheduler);
                ArrayList buffer = owner2.buffer;
                // The buffer gets the same early null check, at build time.
                Objects.requireNonNull(buffer);
                Single interceptResult = com.bumptech.glide.d_2.q(new ObservableJoiner(secondResult, new ResultCollector(buffer), 2));
                return com.bumptech.glide.d_2.q(new ObservableFlatMapper(interceptResult, new TaskRunnable(owner2, 13), 2));
            }
        }
    }
}
