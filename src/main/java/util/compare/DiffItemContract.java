package util.compare;

/**
 * Marks a list row view (or its holder) that a binder fills with an item. Its only member is
 * onSelected, which does nothing unless overridden; the row types extend it.
 */
public interface DiffItemContract {
    /** Told when the user has picked another item; a selection listener overrides it, others ignore it. */
    default void onSelected() {
    }
}
