package app.network3;

/** Holds a store for the loaders that read it (an AddressStore for the summary loader). */
public final class StoreHolder {
    public final Object delegate;

    public StoreHolder(Object delegate) {
        this.delegate = delegate;
    }
}
