package addresses;

import io.reactivex.rxjava3.functions.Function;
import reactive.Observable;

/** A source of address suggestions for the main screen. */
public interface AddressSource {
    /** The stream of addresses, each passed through mapper. */
    Observable query(Function<Object, Object> mapper);
}
