package app.parsing;

import api.LongExtractor;

/**
 * Takes the parsed answer out of a server response for the next step; kind 25 serves the session's
 * details request. A response holder gives its value; anything else goes on as it is.
 */
public final class ResponseTransform implements java.util.function.Function<Object, Object>,
        io.reactivex.rxjava3.functions.Function<Object, Object> {
    public final int kind;

    public ResponseTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object response) {
        return response instanceof LongExtractor ? ((LongExtractor) response).value : response;
    }
}
