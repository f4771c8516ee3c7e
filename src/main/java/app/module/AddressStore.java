package app.module;

/** The passenger's saved addresses as a stream of updates. */
public interface AddressStore {
    w50.l observe();
}
