package streams;

/** Tells which values of a stream go on. */
public interface Filter {
    boolean test(Object value);
}
