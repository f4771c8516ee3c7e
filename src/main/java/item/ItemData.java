package item;

/** The data of one row of a screen's list (a coupon, an address hint, a taxi option). */
public interface ItemData {
}
