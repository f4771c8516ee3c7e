package app.token;

/**
 * An event of a token request: its type and the token (null unless one was received).
 */
public final class TokenEvent {
    public final TokenEventType type;
    public final String token;

    public TokenEvent(TokenEventType type, String token) {
        this.type = type;
        this.token = token;
    }
}
