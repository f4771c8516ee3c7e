package app.addresses;

/**
 * What the address picker is opened for: kind says which address is picked (for example the
 * pickup or a stop), count how many stops the order has, flags which picker options apply.
 */
public final class AddressRequest {
    public final int kind;
    public final int count;
    public final int flags;

    public AddressRequest(int kind) {
        this(kind, 0, 0);
    }

    public AddressRequest(int kind, int count, int flags) {
        this.kind = kind;
        this.count = count;
        this.flags = flags;
    }
}
