package app.convert;

/**
 * Converts one value to another. Implementations give either apply or map; invoke calls it
 * (Kotlin callers use the converter as a function).
 */
public interface Converter {
    default Object apply(Object value) {
        return map(value);
    }

    default Object map(Object value) {
        return apply(value);
    }

    default Object invoke(Object value) {
        return apply(value);
    }
}
