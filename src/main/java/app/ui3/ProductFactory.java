package app.ui3;

/** The value the checkout event factory hands out for its kind 6; it carries nothing. */
public final class ProductFactory {
}
