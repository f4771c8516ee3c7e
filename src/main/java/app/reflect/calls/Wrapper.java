package app.reflect.calls;

/** Calls a reflected function, constructor or property accessor with the given arguments. */
public interface Wrapper {
    Object call(Object[] args);
}
