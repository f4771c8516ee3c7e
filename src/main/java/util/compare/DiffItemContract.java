package util.compare;

/**
 * Marks a list row view (or its holder) that a binder fills with an item. It has no members;
 * the row types extend it.
 */
public interface DiffItemContract {
}
