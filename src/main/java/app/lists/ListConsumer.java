package app.lists;

import java.util.function.Consumer;

/**
 * Takes the lists a screen's stream delivers, bound to the screen; kind 18 is the notification
 * center's list of notifications. It keeps the latest list for the screen to show.
 */
public final class ListConsumer implements Consumer<Object> {
    public final Object owner;
    public final int kind;
    public volatile Object latest;

    public ListConsumer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object list) {
        latest = list;
    }
}
