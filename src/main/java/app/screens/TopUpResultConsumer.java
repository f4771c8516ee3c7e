package app.screens;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * The steps of a two-request top-up method load on the top-up screen, picked by kind: 1 and 3 map
 * the method's details (Fawry, Rahal) and hand them on as they came; 0 and 2 take the details that
 * passed the result filter (Orange Money, Fawry), kept here as the last result.
 */
public final class TopUpResultConsumer implements Consumer<Object>, Function<Object, Object> {
    public final Object controller;
    public final int kind;
    /** The last details taken by a consumer kind, or null. */
    public volatile Object lastResult;

    public TopUpResultConsumer(Object controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object apply(Object details) {
        return details;
    }

    @Override
    public void accept(Object details) {
        lastResult = details;
    }
}
