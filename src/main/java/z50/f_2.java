package z50;
import functions.Consumer;

/** A callback that receives one value (an Rx Consumer). */
public interface f_2 extends io.reactivex.rxjava3.functions.Consumer<Object> {
    @Override
    void accept(Object t);
}
