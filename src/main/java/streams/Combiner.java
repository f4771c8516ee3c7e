package streams;

/** Combines the latest values of two streams into one. */
public interface Combiner {
    Object apply(Object first, Object second);
}
