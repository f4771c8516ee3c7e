package callbacks;

/** A function from one value to another (an Rx Function). */
public interface Function extends io.reactivex.rxjava3.functions.Function<Object, Object> {
    @Override
    Object apply(Object t);
}
