/*
 * Answers each request by wrapping a LoadCallable, built from the request with mode 1, in a
 * CallableSource.
 */
package app.fetch;

import app.config3.FetchRequest;
import loaders.LoadCallable;
import reactive.Observable;
import sources.CallableSource;

public final class ModelFetcher extends BaseFetcher {
    @Override
    public Observable z(Object request) {
        final LoadCallable loader = new LoadCallable((FetchRequest) request, 1);

        return com.bumptech.glide.d_2.o(new CallableSource(loader));
    }
    public ModelFetcher() {}
}
