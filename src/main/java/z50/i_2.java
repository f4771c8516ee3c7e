package z50;
import functions.Function;

/** A function from one value to another (an Rx Function). */
public interface i_2 extends io.reactivex.rxjava3.functions.Function<Object, Object> {
    Object apply_2(Object t);

    @Override
    default Object apply(Object t) {
        return apply_2(t);
    }
}
