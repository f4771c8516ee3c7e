package app.activity;

/** Holds the activity result launcher registered for the current activity; null until one is registered. */
public final class ActivityRegistryHolder {
    public Object launcher;
}
