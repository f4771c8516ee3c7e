package app.errors.adapters;

import java.util.function.Function;

import app.errors.ErrorMapper;

/**
 * Passes a request's failures through an error mapper, so they reach the caller as the app's own
 * errors; values that are not failures are handed on. The kind is kept as given.
 */
public final class ErrorMapperCall implements Function<Object, Object> {
    public final ErrorMapper mapper;
    public final int kind;

    public ErrorMapperCall(ErrorMapper mapper, int kind) {
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value instanceof Throwable ? mapper.map((Throwable) value) : value;
    }
}
