package app.push;

/** A pending request for the push token: its emitter gets the token, or the token events on the way. */
public final class TokenRequest {
    public final Emitter emitter;

    public TokenRequest(Emitter emitter) {
        this.emitter = emitter;
    }

    /** Where the request's outcome goes. */
    public interface Emitter {
        /** The token was got. */
        void onSuccess(Object token);

        /** A token event (a TokenEvent) on the way. */
        void emit(Object event);
    }
}
