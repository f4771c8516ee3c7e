package app.collection;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import subjects.EventSubject;

/**
 * The trips of one list section, kept sorted by the comparator. entries holds them in order (each with
 * its trip as item); changes emits the collection after every insert or removal.
 */
public final class TripCollection extends AbstractCollection<Object> {
    public final List<TripEntry> entries = new ArrayList<>();
    public final EventSubject<Object> changes = new EventSubject<>();
    private final Comparator<Object> comparator;

    @SuppressWarnings("unchecked")
    public TripCollection(Comparator<?> comparator) {
        this.comparator = (Comparator<Object>) comparator;
    }

    /** Adds the trip in its sorted place, replacing an equal trip already held. */
    public void insert(Object trip) {
        int index = indexOf(trip);
        if (index >= 0) {
            entries.remove(index);
        }
        int position = 0;
        while (position < entries.size() && comparator.compare(entries.get(position).item, trip) <= 0) {
            position++;
        }
        entries.add(position, new TripEntry(trip));
        changes.onNext(this);
    }

    /** Same as insert. */
    public void addOrder(Object trip) {
        insert(trip);
    }

    @Override
    public boolean contains(Object trip) {
        return indexOf(trip) >= 0;
    }

    /** Removes the trip; false when it was not held. */
    @Override
    public boolean remove(Object trip) {
        int index = indexOf(trip);
        if (index < 0) {
            return false;
        }
        entries.remove(index);
        changes.onNext(this);
        return true;
    }

    @Override
    public Iterator<Object> iterator() {
        Iterator<TripEntry> it = entries.iterator();
        return new Iterator<Object>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Object next() {
                return it.next().item;
            }
        };
    }

    @Override
    public int size() {
        return entries.size();
    }

    private int indexOf(Object trip) {
        for (int i = 0; i < entries.size(); i++) {
            Object item = entries.get(i).item;
            if (item == trip || (item != null && item.equals(trip))) {
                return i;
            }
        }
        return -1;
    }
}
