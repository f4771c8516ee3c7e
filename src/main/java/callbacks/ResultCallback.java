package callbacks;

/**
 * Marks an object that takes the results handed back by a request; the result methods come from
 * the request's own callback interface.
 */
public interface ResultCallback {
}
