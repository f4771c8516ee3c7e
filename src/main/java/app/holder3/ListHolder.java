package app.holder3;

import java.util.List;

/** Holds a list of items; SharedInstances.EMPTY holds the empty list. */
public final class ListHolder {
    public final List items;

    public ListHolder(List items) {
        this.items = items;
    }
}
