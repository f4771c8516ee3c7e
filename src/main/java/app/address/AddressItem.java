package app.address;

/** An address as a stop of a route's stop sequence. */
public interface AddressItem {
}
