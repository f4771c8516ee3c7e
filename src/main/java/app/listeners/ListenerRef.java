package app.listeners;

/** A registered listener, as handed back by the holder so it can be removed later. */
public final class ListenerRef {
    public final Object listener;

    public ListenerRef(Object listener) {
        this.listener = listener;
    }
}
