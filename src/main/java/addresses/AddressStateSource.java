package addresses;

/** The source of the address suggestions' map state: the store that holds the map objects. */
public final class AddressStateSource {
    public final Object store;

    public AddressStateSource(Object store) {
        this.store = store;
    }
}
