package containers;

import java.util.ArrayList;

/** Values kept by their index, in the order they were added; the kind is kept as given. */
public final class IndexedStore {
    public final int kind;
    public final ArrayList<Object> items = new ArrayList<>();

    public IndexedStore(int kind) {
        this.kind = kind;
    }
}
