package entities;

/**
 * Something with a comparable id.
 */
public interface Identifiable {
    @SuppressWarnings("rawtypes")
    Comparable getId();
}
