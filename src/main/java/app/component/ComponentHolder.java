package app.component;

/**
 * Marks the object that hosts the screens (the navigator); it adds no members.
 */
public interface ComponentHolder {
}
