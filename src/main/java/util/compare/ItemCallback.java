package util.compare;

/**
 * Marks the row types of a list that is updated by diffing.
 */
public interface ItemCallback {
}
