package z50;

/** A test of two values (an Rx BiPredicate). */
public interface d_2 extends io.reactivex.rxjava3.functions.BiPredicate<Object, Object> {
    @Override
    boolean test(Object first, Object second);
}
