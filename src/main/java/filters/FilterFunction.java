package filters;

/**
 * A filter called like a function: invoke gives Boolean.TRUE for a value that passes.
 */
public interface FilterFunction {
    Object invoke(Object value);
}
