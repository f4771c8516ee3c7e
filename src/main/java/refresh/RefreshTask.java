package refresh;

/**
 * Something that can be told to load its data again.
 */
public interface RefreshTask {
    void refresh();
}
