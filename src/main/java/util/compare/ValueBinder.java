package util.compare;

/**
 * Fills a list row holder with a value.
 */
public interface ValueBinder {
    void bindValue(Object value, ValueHolder holder);
}
