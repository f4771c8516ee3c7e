// Stand-in for the Google Analytics (measurement) SDK's script interpreter, which is not served
// here: a block (list) of script nodes, evaluated in order by ScopedCache.evaluate.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class d_2 implements n_2 {
    private final List<n_2> items = new ArrayList<>();

    public d_2(List<n_2> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /** The indices of the nodes, in order. */
    public Iterator<Integer> k() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            indices.add(i);
        }
        return indices.iterator();
    }

    /** The node at the index, or the empty result when there is none. */
    public n_2 n(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : n_2.j;
    }
}
