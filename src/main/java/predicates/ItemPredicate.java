package predicates;

/** Tests one item of a list or stream. */
public interface ItemPredicate extends java.util.function.Predicate<Object> {
    @Override
    boolean test(Object item);
}
