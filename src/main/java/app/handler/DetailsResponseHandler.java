package app.handler;

import java.util.function.Function;

/** Handles a parsed details response of the session's server: maps it to the session's result. */
public interface DetailsResponseHandler extends Function<Object, Object> {
    @Override
    Object apply(Object response);
}
