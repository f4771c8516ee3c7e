package app.transition;

/** Marks an object that screen events (view actions) are routed to, such as a Controller. */
public interface EventHandler {
}
