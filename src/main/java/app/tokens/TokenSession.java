package app.tokens;

import android.os.Handler;

/**
 * A session token with a timeout: the current token (null when none) and the handler its
 * timeout runs on.
 */
public class TokenSession {
    public Handler handler;
    public Object token;

    public TokenSession(Handler handler) {
        this.handler = handler;
    }
}
