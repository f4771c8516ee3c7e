package o40;

/** A value made on first use and kept (a lazy): get gives it. */
public interface a_2<T> {
    T get();
}
