package app.events;

/** The action of a ServiceMessage; BinaryFactoryFunction builds one from it, and no caller names a constant. */
public enum ServiceAction {
}
