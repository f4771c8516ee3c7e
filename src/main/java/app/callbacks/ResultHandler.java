package app.callbacks;

/**
 * The result-handling roles of a merged callback: it receives a result (accept), maps a value
 * (map) and compares two values (test).
 */
public interface ResultHandler {
    void accept(Object result);

    Object map(Object value);

    boolean test(Object first, Object second);
}
