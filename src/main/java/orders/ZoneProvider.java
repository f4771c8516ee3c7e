package orders;

/** Gives the active zone of the current session; holds the holder of the session state it reads it from. */
public final class ZoneProvider {
    public final Object holder;

    public ZoneProvider(Object holder) {
        this.holder = holder;
    }
}
