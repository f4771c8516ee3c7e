package app.events;

/** The provider of application events handed to the application component. */
public interface EventSource {
}
