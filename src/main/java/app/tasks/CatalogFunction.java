package app.tasks;

import java.util.function.Function;

/**
 * A step of the place catalog's streams, chosen by kind (2: the cached global places on their way to
 * the store, handed on as they are).
 */
public final class CatalogFunction implements Function<Object, Object> {
    public final PlaceCatalog catalog;
    public final int kind;

    public CatalogFunction(PlaceCatalog catalog, int kind) {
        this.catalog = catalog;
        this.kind = kind;
    }

    @Override
    public Object apply(Object places) {
        return places;
    }
}
