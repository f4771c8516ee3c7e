package api;

/** An event the server pushes to the app's event listeners. */
public class EventPayload {
}
