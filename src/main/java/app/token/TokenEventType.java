package app.token;

/**
 * What happened to a token request.
 */
public enum TokenEventType {
    TOKEN_RECEIVED,
    TOKEN_ERROR,
    TOKEN_TIMEOUT
}
