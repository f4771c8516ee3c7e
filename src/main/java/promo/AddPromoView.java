package promo;

/**
 * The add-promo-code screen as its controller sees it.
 */
public interface AddPromoView {
}
