package app.tasks4;

import java.util.ArrayList;
import java.util.List;

/** Hands out its fetchers one after another, in list order, starting over after the last one. */
public final class FetcherRotation {
    public final List<Object> items;
    private int position;

    public FetcherRotation(List<?> items) {
        this.items = new ArrayList<>(items);
    }

    /** The next fetcher; the list must not be empty. */
    public synchronized Object next() {
        Object item = items.get(position);
        position = (position + 1) % items.size();
        return item;
    }
}
