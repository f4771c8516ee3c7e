package app.config4;

/** The two name lists that a KeySetUnion pairs with the keys of its two maps. */
public interface NameSource {
    Iterable<?> firstNames();

    Iterable<?> secondNames();
}
