package app.verification;

import android.os.Handler;

/** The current session token and the handler its timeout was posted on. */
public final class TokenHandle {
    public final String token;
    public final Handler handler;

    public TokenHandle(String token, Handler handler) {
        this.token = token;
        this.handler = handler;
    }
}
