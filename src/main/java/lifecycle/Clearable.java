package lifecycle;

/**
 * Something whose contents can be cleared.
 */
public interface Clearable {
    void clear();

    /** Drops the contents for good: the same as clear. */
    default void release() {
        clear();
    }
}
