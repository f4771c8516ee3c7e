package z50;
import functions.Predicate;

/** A test on one value (an Rx Predicate). */
public interface j_2 extends io.reactivex.rxjava3.functions.Predicate<Object> {
    @Override
    boolean test(Object t);
}
