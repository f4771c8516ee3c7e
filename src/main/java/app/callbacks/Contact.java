package app.callbacks;

/** A phone contact found for a number; displayName is the name to show, or null. */
public interface Contact {
    String displayName();
}
