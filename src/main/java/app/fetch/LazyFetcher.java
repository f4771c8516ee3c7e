/*
 * Supplies the observable for a kind-1 CompositeFetcher, working over the owner's FetcherRotation.
 * Kind 0 builds the outer chain. Kind 1 takes the next fetcher from the rotation and calls its z
 * with the same request.
 */
package app.fetch;

import app.config3.FetchRequest;
import app.tasks4.FetcherRotation;

import callables.SwitchCallable;

import functions.SourceSupplier;

import reactive.Observable;

import scheduling.Scheduler;

import sources.CallableSource;
import sources.DeferredSource;
import app.sources.ImageSource;

public final class LazyFetcher implements SourceSupplier {
    public final CompositeFetcher owner;
    public final FetchRequest request;
    public final int kind;

    private Observable buildChain() {
        var elements = owner.data;
        var first = (FetcherRotation) elements;
        // With no items there is nothing to rotate through, so ImageSource.INSTANCE is returned
        // instead of the chain.
        if (first.items.size() == 0) return com.bumptech.glide.d_2.o(ImageSource.INSTANCE);
        // The kind-1 copy shares owner and request, and each of its get calls advances the
        // rotation once via next().
        LazyFetcher start = new LazyFetcher(this.owner, this.request, 1);
        Observable configured = com.bumptech.glide.d_2.o(new DeferredSource(start, 1));
        SwitchCallable callable = new SwitchCallable(3);
        // The rotated fetch comes first, then the SwitchCallable(3) source, and both are observed
        // on Scheduler(4).
        return configured.concatWith(com.bumptech.glide.d_2.o(new CallableSource(callable))).observeOn(new Scheduler(4));
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0: return this.buildChain();
            default: {
                var data = owner.data;
                var fetcher = (FetcherRotation) data;
                var base = (BaseFetcher) fetcher.next();
                return base.z(this.request);
            }
        }
    }

    public LazyFetcher(CompositeFetcher owner, FetchRequest request, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }
}
