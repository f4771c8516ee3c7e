/*
 * Presents a List in one of three shapes picked by kind. Kinds 0 and 1 are read-only
 * concatenations: get and size split the index between source and extra. Kind 2 keeps source
 * sorted, and add, contains, indexOf and remove(Object) locate elements by binary search over this
 * view. The methods kind 2 does not override fall back to AbstractList, and so do every mutator
 * for kinds 0 and 1. With no set, add(int, Object) or remove(int) support for those kinds, add and
 * remove throw UnsupportedOperationException there.
 */
package app.util3;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

// kind 0: source followed by the list held in extra
// kind 1: source followed by the array held in extra
// kind 2: source is an ArrayList kept sorted by the comparator held in extra
public final class ViewList extends AbstractList {
    public final Object extra;

    public final int kind;
    public final List source;

    @Override
    public final boolean add(Object element) {
        switch (kind) {
            case 2: {
                ArrayList list = (ArrayList) this.source;
                // The search runs over this view, which reads source through get and size, so
                // source must already be sorted by the comparator.
                int found = Collections.binarySearch(this, element, (Comparator) this.extra);
                int index = found;
                if (found < 0) {
                    // A miss returns -(insertion point) - 1; for [1, 3, 5] adding 4 gives -3, so
                    // the index becomes 2 and order holds. A duplicate goes in at the index of the
                    // match the search found.
                    index = -(index + 1);
                }

                list.add(index, element);
                return true;
            }

            default: {
                return super.add(element);
            }
        }
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 2: {
                ((ArrayList) this.source).clear();
                return;
            }

            default: {
                super.clear();
                return;
            }
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (kind) {
            case 2: {
                // This is only correct while the sorted-order invariant from add holds.
                return Collections.binarySearch(this, element, (Comparator) this.extra) >= 0;
            }

            default: {
                return super.contains(element);
            }
        }
    }

    @Override
    public final Object get(int i) {
        switch (kind) {
            case 0: {
                var list = this.source;
                int size = list.size();
                // Indexes past source go into extra: with 3 source and 2 extra elements, get(4)
                // reads extra.get(1).
                return i < size ? list.get(i) : ((List) this.extra).get(i - size);
            }

            case 1: {
                var list = this.source;
                int size = list.size();
                return i < size ? list.get(i) : ((Object[]) this.extra)[i - size];
            }

            default: {
                return ((ArrayList) this.source).get(i);
            }
        }
    }

    @Override
    public final int indexOf(Object element) {
        switch (kind) {
            case 2: {
                // A miss yields the negative value encoding the insertion point, not necessarily
                // -1, so callers should test for a negative result.
                return Collections.binarySearch(this, element, (Comparator) this.extra);
            }

            default: {
                return super.indexOf(element);
            }
        }
    }

    @Override
    public final Object remove(int i) {
        switch (kind) {
            case 2: {
                return ((ArrayList) this.source).remove(i);
            }

            default: {
                return super.remove(i);
            }
        }
    }

    @Override
    public final boolean remove(Object element) {
        switch (kind) {
            case 2: {
                // The element is found by comparator, so an element that compares equal counts as
                // a match even when equals differs.
                int index = Collections.binarySearch(this, element, (Comparator) this.extra);
                boolean removed = index >= 0;
                if (removed) {
                    removed = ((ArrayList) this.source).remove(index) != null;
                }

                return removed;
            }

            default: {
                return super.remove(element);
            }
        }
    }

    public final int size() {
        switch (kind) {
            case 0: {
                // The size is recomputed on each call, so growth of either backing list shows
                // through the view.
                return (this.source.size() + ((List) this.extra).size());
            }

            case 1: {
                return (this.source.size() + ((Object[]) this.extra).length);
            }

            default: {
                return ((ArrayList) this.source).size();
            }
        }
    }

    /**
     * For kind 2 through this constructor, source must be a sorted ArrayList and extra its
     * Comparator, because the casts and searches assume both.
     */
    public ViewList(List source, Object extra, int kind) {
        this.kind = kind;
        this.source = source;
        this.extra = extra;
    }

    /**
     * Starting from an empty ArrayList makes the sorted invariant hold from the outset.
     */
    public ViewList(Comparator comparator) {
        this.kind = 2;
        this.source = new ArrayList();
        this.extra = comparator;
    }
}
