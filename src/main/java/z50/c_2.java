package z50;

/** A function of two values (an Rx BiFunction). */
public interface c_2 extends io.reactivex.rxjava3.functions.BiFunction<Object, Object, Object> {
    @Override
    Object apply(Object first, Object second);
}
