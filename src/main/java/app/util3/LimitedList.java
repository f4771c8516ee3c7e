package app.util3;

import java.util.AbstractList;
import java.util.ArrayList;

// Exposes at most the first 10 elements of the backing list.
public final class LimitedList extends AbstractList {
    public final ArrayList backing;

    public final Object get(int index) {
        return this.backing.get(index);
    }

    /**
     * Size and iteration stop at 10 elements, so 25 backed elements give size 10. get itself does
     * not check the cap.
     */
    public final int size() {
        return Math.min(this.backing.size(), 10);
    }

    public LimitedList(ArrayList backing) {
        this.backing = backing;
    }
}
