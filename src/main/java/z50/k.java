package z50;

/** A supplier of one value (an Rx Supplier). */
public interface k extends io.reactivex.rxjava3.functions.Supplier<Object> {
    @Override
    Object get();
}
