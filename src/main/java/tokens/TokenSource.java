package tokens;

import java.util.concurrent.Callable;

import app.network.TokenHolder;

/** Kind 0: the token the holder has now, read when called (null when there is none). */
public final class TokenSource implements Callable<Object> {
    public final TokenHolder holder;
    public final int kind;

    public TokenSource(TokenHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return holder.getToken();
    }
}
