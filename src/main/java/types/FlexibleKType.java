package types;

/** A flexible type (as from Java code): a range between its lower and upper bound. */
public interface FlexibleKType extends UnwrappedKType {
    SimpleKType getLowerBound();

    SimpleKType getUpperBound();
}
