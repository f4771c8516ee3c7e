package app.client;

/**
 * The API-client module of the object graph. The graph only checks its type when building the
 * bindings it configures; it holds no state of its own.
 */
public final class ClientModule {
}
