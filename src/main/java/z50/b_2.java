package z50;
import functions.BiConsumer;

/** A callback that receives two values (an Rx BiConsumer). */
public interface b_2 extends io.reactivex.rxjava3.functions.BiConsumer<Object, Object> {
    @Override
    void accept(Object first, Object second);
}
