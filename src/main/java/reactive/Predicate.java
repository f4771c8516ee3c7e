package reactive;

/** A test on one value, as the stream operators take it. */
public interface Predicate extends z50.j_2 {
}
