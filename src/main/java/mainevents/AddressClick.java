package mainevents;

/** A tap on the main screen's address carousel: an empty slot to fill, or a suggested address. */
public abstract class AddressClick {
}
