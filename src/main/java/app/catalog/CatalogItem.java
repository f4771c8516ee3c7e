package app.catalog;

/** One item of the ride catalog that an order draft is made from. */
public class CatalogItem {
}
