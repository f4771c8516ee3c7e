package pointer;

/** Gets each frame of an animated value: the current value and the value it runs to. */
public interface ValueListener {
    void invoke(Object value, Object target);
}
