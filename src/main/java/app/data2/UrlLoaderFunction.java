package app.data2;

import java.util.function.Function;

import app.result.EmptyResult;

/**
 * The step after a link was opened through the url loader (kind 0, the call link): the activity
 * that opened it is left alone and the step ends with an empty result, as the loader's own steps do.
 */
public final class UrlLoaderFunction implements Function<Object, Object> {
    /** The app.data2.UrlLoader the link went through. */
    public final Object loader;
    public final int kind;

    public UrlLoaderFunction(Object loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public Object apply(Object opened) {
        return new EmptyResult();
    }
}
