package refresh;

/** Something whose data can be loaded again on request. */
public interface RefreshController {
    void refresh();
}
