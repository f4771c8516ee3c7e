package app.handler;

import java.util.function.Function;

/** Handles a parsed status response of the session's server: maps it to the session's result. */
public interface StatusResponseHandler extends Function<Object, Object> {
    @Override
    Object apply(Object response);
}
