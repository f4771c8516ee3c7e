package util.compare;

/**
 * Marks the types that take part in comparing old and new list contents.
 */
public interface DiffComparator {
}
