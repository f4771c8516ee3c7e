package predicates;

/** Tests one item of a list or stream. */
public interface ItemPredicate {
    boolean test(Object item);
}
