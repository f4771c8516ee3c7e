package z50;
import functions.Function;

/** A function from one value to another (an Rx Function). */
public interface i_2 extends io.reactivex.rxjava3.functions.Function<Object, Object> {
    /** Implementers write either apply or apply_2; each hands on to the other. */
    default Object apply_2(Object t) {
        return apply(t);
    }

    @Override
    default Object apply(Object t) {
        return apply_2(t);
    }
}
