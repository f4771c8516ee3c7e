package app.requests;

/** Sends the app's requests to the server; the service component provides the one instance (app.messages.HandlerRegistry). */
public interface RequestDispatcher {
}
