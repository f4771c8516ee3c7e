package util.compare;

/**
 * Marks a list row holder that a binder fills with a value.
 */
public interface ValueHolder {
}
