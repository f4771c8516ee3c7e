package address;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import subjects.ValueSubject;

/**
 * The state of an address screen: the addresses shown and the chosen travel direction (an
 * Optional); the screen observes both subjects.
 */
public class AddressViewModel {
    public final ValueSubject addresses = ValueSubject.createDefault(Collections.emptyList());
    public final ValueSubject direction = ValueSubject.createDefault(Optional.empty());
    public Optional<?> selectedDirection = Optional.empty();

    /** A null list shows no addresses. */
    public void updateAddresses(List<?> list) {
        addresses.onNext(list != null ? list : Collections.emptyList());
    }

    public void updateDirection(Optional<?> value) {
        selectedDirection = value;
        direction.onNext(value);
    }
}
