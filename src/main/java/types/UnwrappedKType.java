package types;

/** A Kotlin type with nothing left to unwrap: simple or flexible. */
public interface UnwrappedKType extends KTypeBase {
}
