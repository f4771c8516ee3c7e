package app.account.sync;

/**
 * Maps a server reply received by a session module (target). Kind 0: an address lookup reply,
 * handed on as received.
 */
public final class SessionResponseMapper implements z50.i_2 {
    public final Object target;
    public final int kind;

    public SessionResponseMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object reply) {
        return reply;
    }
}
