package app.storage;

/** The store of the passenger's sign-in state; the module graph hands it to the listeners that read it. */
public interface AuthStore {
}
