package delivery;

/**
 * How urgently a notification is delivered.
 */
public enum Priority {
    HIGHEST
}
