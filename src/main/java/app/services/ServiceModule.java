package app.services;

/** Marks a component that holds a service of the app's dependency graph. */
public interface ServiceModule {
}
