package functions;

/**
 * A function of two values, such as the combiner of two streams' latest values.
 */
public interface Observer {
    Object apply(Object first, Object second);
}
