package mapcard;

/** An empty place in the main screen's address carousel where the user can add an address. */
public enum AddressSlot {
    NEW,
    HOME,
    WORK
}
