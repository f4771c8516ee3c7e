package app.pointer;

/** What is kept of a pressed pointer between two events: when it was seen, where on screen (packed x/y), and its pressed flag. */
public final class PointerHistory {
    public final long uptime;
    public final long screenPosition;
    public final boolean down;

    public PointerHistory(long uptime, long screenPosition, boolean down) {
        this.uptime = uptime;
        this.screenPosition = screenPosition;
        this.down = down;
    }
}
