package callbacks;

/** A test on one value (an Rx Predicate). */
public interface Predicate extends z50.j_2 {
}
