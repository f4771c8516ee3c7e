package app.sorting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.streams.Stream2;

/**
 * Items kept in the order of their comparator. indexOf finds an item by binary search (a negative
 * result -(i + 1) is where it would be inserted); subject tells of each move (old and new index).
 */
public class SortedItemList {
    public final ArrayList<Object> items = new ArrayList<>();
    public final Comparator<Object> comparator;
    public final Stream2 subject = new Stream2();

    @SuppressWarnings("unchecked")
    public SortedItemList(Comparator<?> comparator) {
        this.comparator = (Comparator<Object>) comparator;
    }

    public int indexOf(Object item) {
        return Collections.binarySearch(items, item, comparator);
    }
}
