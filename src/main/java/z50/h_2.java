package z50;

/** A function of four values (an Rx Function4), under its short name a. */
public interface h_2 extends io.reactivex.rxjava3.functions.Function4<Object, Object, Object, Object, Object> {
    Object a(Object first, Object second, Object third, Object fourth);

    @Override
    default Object apply(Object first, Object second, Object third, Object fourth) {
        return a(first, second, third, fourth);
    }
}
