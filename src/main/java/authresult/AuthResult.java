package authresult;

import model.ApiModel;

/** A 3-D Secure 2 authentication result: the server's transaction, its ARes and any error. */
public final class AuthResult implements ApiModel {
    public final String id;
    // Null when the answer has no "ares" object.
    public final Ares ares;
    public final long created;
    public final String source;
    public final String state;
    public final boolean liveMode;
    // Null when the answer has no "error" object.
    public final AuthError error;
    public final String fallbackRedirectUrl;
    public final String creq;

    public AuthResult(String id, Ares ares, long created, String source, String state, boolean liveMode,
                      AuthError error, String fallbackRedirectUrl, String creq) {
        this.id = id;
        this.ares = ares;
        this.created = created;
        this.source = source;
        this.state = state;
        this.liveMode = liveMode;
        this.error = error;
        this.fallbackRedirectUrl = fallbackRedirectUrl;
        this.creq = creq;
    }
}
