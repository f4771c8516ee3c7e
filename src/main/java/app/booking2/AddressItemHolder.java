package app.booking2;

/** The view holder of an address row in the booking lists. */
public interface AddressItemHolder {
}
