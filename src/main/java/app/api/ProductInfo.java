package app.api;

/** A product that can be reviewed, by its id. */
public final class ProductInfo {
    public final String id;

    public ProductInfo(String id) {
        this.id = id;
    }
}
