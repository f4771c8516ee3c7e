/*
 * Builds a tree of fetchers from an EchConfigScheme and answers z by kind. The scheme constructor
 * gathers up to three children: a ModelFetcher when byDns is set, a pointer-list child (kind 0),
 * and a raw-bytes child (kind 2). It passes them to the CompositeBuilder. Kinds 0 and 2 answer
 * with a DiagnosticsTask wrapped in a CallableSource, and kind 1 hands off to a LazyFetcher.
 */
package app.fetch;

import app.config3.FetchRequest;
import app.connectivity.DiagnosticsTask;
import app.util3.CollectionUtils;
import compose.CompositeBuilder;

import java.util.ArrayList;

import reactive.Observable;
import sources.CallableSource;
import sources.DeferredSource;
import tls.scheme.EchConfigScheme;

// kind 0: built from a list of pointers, kind 1: built from a scheme's fetchers, kind 2: raw encoded bytes
public final class CompositeFetcher extends BaseFetcher {
    public final Object data;
    public final int kind;

    private Observable fetchFromPointers(final FetchRequest request) {
        DiagnosticsTask d = new DiagnosticsTask(this, 18);
        return com.bumptech.glide.d_2.o(new CallableSource(d));
    }

    private Observable fetchFromValue(final FetchRequest request) {
        DiagnosticsTask d = new DiagnosticsTask(this, 19);
        return com.bumptech.glide.d_2.o(new CallableSource(d));
    }

    @Override
    public Observable z(Object request) {
        switch (this.kind) {
            case 0: return this.fetchFromPointers((FetchRequest) request);
            case 1: {
                // The kind-0 LazyFetcher casts this.data to FetcherRotation, so the builder's
                // output for this kind must be one.
                LazyFetcher start = new LazyFetcher(this, (FetchRequest) request, 0);
                return com.bumptech.glide.d_2.o(new DeferredSource(start, 1));
            }
            default: return this.fetchFromValue((FetchRequest) request);
        }
    }

    public CompositeFetcher(EchConfigScheme scheme, CompositeBuilder compositeBuilder) {
        super();
        this.kind = 1;

        ArrayList elements = new ArrayList();
        // A null scheme still reaches the builder, but with an empty element list.
        if (scheme != null) {
            if (scheme.byDns) elements.add(new ModelFetcher());
            // Pointers become their own kind-0 child, built through the same builder.
            if (CollectionUtils.isNotEmpty(scheme.pointers)) elements.add(new CompositeFetcher(scheme.pointers, compositeBuilder));
            byte[] encoded = scheme.value;
            // A null or zero-length array adds no child, so kind 2 is only built here with at
            // least one byte.
            if (encoded != null && encoded.length > 0) elements.add(new CompositeFetcher(encoded));
        }

        this.data = compositeBuilder.build(elements);
    }

    public CompositeFetcher(byte[] encoded) {
        this.kind = 2;
        this.data = encoded;
    }

    public CompositeFetcher(ArrayList pointers, CompositeBuilder compositeBuilder) {
        this.kind = 0;
        this.data = compositeBuilder.build(pointers);
    }
}
