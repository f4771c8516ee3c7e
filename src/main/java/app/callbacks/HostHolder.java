package app.callbacks;

/** Holds the screen host a payment step runs its queries through. */
public final class HostHolder {
    public final Object host;

    public HostHolder(Object host) {
        this.host = host;
    }
}
