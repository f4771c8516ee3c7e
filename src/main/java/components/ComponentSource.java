package components;

/** The container a registered component is built from: it gives the other components by type. */
public interface ComponentSource {
    <T> T get(Class<T> type);
}
