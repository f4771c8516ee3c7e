package app.functional;

/** Turns a value into another value (a mapping step of a stream or a lookup). */
public interface ValueMapper<T, R> extends java.util.function.Function<T, R> {

    R apply(T value);
}
