package util.compare;

/**
 * Marks the types that take part in comparing old and new list contents; such a row (a section
 * header, say) is a list row a binder fills, like any DiffItemContract.
 */
public interface DiffComparator extends DiffItemContract {
}
