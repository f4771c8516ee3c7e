package util.compare;

/**
 * Marks the row types of a list that is updated by diffing; a binder fills them as any list row.
 */
public interface ItemCallback extends DiffItemContract {
}
