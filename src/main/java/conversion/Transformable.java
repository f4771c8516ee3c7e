package conversion;

/**
 * Converts one value into another (for example a parsed JSON array into a list).
 */
public interface Transformable {
    Object transform(Object value);
}
