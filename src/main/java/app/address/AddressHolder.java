package app.address;

/** Holds the address last chosen (an Address2), or null. */
public final class AddressHolder {
    public Object address;
}
