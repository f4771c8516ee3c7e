package app.api;

/** A reference to a product by its code. */
public final class ProductRef {
    public String code;
}
