package app.functions;
import functions.Function;


/** Gives the same fallback (a Single to continue with) for any error. */
public final class FallbackFunction implements Function<Throwable, Object> {
    public final Object fallback;

    public FallbackFunction(Object fallback) {
        this.fallback = fallback;
    }

    @Override
    public Object apply(Throwable error) {
        return fallback;
    }
}
