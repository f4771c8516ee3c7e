package app.api;

/**
 * A server answer handed on as one value; payload is the answer.
 */
public final class ResponseWrapper {
    public final Object payload;

    public ResponseWrapper(Object payload) {
        this.payload = payload;
    }
}
