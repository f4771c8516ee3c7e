package app.dispatch5;

/** The client a session reaches the server through; a SessionManager keeps the one it was given. */
public interface NetworkClient {
}
