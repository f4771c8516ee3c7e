package snapshots;

import java.util.List;

/**
 * The items of a list as they were at one moment, for comparing two versions of the list.
 */
public final class SnapshotList {
    public final List<Object> items;

    public SnapshotList(List<Object> items) {
        this.items = items;
    }
}
