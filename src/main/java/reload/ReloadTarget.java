package reload;

/** Something whose content can be loaded again on request. */
public interface ReloadTarget {
    void reload();
}
